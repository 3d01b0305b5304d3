/*
 * Runs the app's main screen. onCreate applies the saved night mode, inflates the layout and wires
 * a side drawer, a search bar, a bottom bar and a three-page ViewPager2, then starts version,
 * account, billing and user-info work in coroutines. The drawer's purge entry goes through
 * deletemods and onDeleteModsChoice to delete a cache file in a game's data folder. On API 29 and
 * lower it uses a plain file path; above that it needs a persisted Storage Access Framework tree
 * grant, and blitzFolder carries the chosen folder between the picker, its result callback and the
 * grant check. Premium state is kept both in default shared preferences under "prem" and in the
 * prem field, and a 5-second timer in subs reconciles the two.
 */
package ru.valronor.activities.mainPage

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.os.storage.StorageManager
import android.provider.DocumentsContract
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.GravityCompat
import androidx.documentfile.provider.DocumentFile
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import androidx.viewpager2.widget.ViewPager2
import api.PageCountSource
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.navigation.NavigationView
import com.onesignal.j2_2
import com.onesignal.n3_2
import com.yandex.mobile.ads.common.AdRequest
import k8.n_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import q0.b_2
import q0.e0_2
import retrofit2.Retrofit
import ru.valronor.R
import ru.valronor.activities.AboutApp
import ru.valronor.activities.SearchActivity
import ru.valronor.activities.SettingsActivity
import ru.valronor.activities.Upload_mod
import ru.valronor.activities.User
import ru.valronor.activities.mainPage.fragments.FavoritesFragment
import ru.valronor.activities.mainPage.fragments.HomeFragment
import ru.valronor.activities.mainPage.fragments.PluginsFragment
import ru.valronor.activities.mainPage.fragments.ViewPagerAdapter
import ru.valronor.activities.modPage.ModPage
import ru.valronor.roomModels.AppDb
import java.io.File
import java.util.Calendar

class MainActivity : AppCompatActivity() {

    /**
     * Five-second timer created in subs. onDestroy only drops the reference.
     */
    private var SubCountDownTimer: CountDownTimer? = null
    private var adRequest: AdRequest? = null

    /**
     * Holds the subscription dialog that subs builds on each tap of the premium button. Every tap
     * replaces it, and onDestroy clears it.
     */
    var alertDialog: AlertDialog? = null
    /**
     * Data-folder name with a leading slash, appended to "Android/data" in tree URIs, document
     * URIs and relative paths. It stays null until onDeleteModsChoice sets it. checkIfGotAccess
     * and openStorageAccessPicker both read it, so it must be set before either runs.
     */
    var blitzFolder: String? = null

    companion object {
        /**
         * Authority of the system external storage documents provider, used to build both the tree
         * URI that is compared against persisted grants and the initial document URI for the
         * folder picker.
         */
        private const val EXTERNAL_STORAGE_PROVIDER_AUTHORITY = "com.android.externalstorage.documents"
        private const val ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID"
    }

    /**
     * Set by showSearchText only when it is given non-null text, and cancelled in onDestroy.
     */
    var greatingMessageTimer: CountDownTimer? = null

    /**
     * Registered in onCreate and unregistered in onDestroy. onReceive runs on the main thread, so
     * it cannot run until onCreate has returned and viewPagerAdapter has been assigned.
     */
    var favUpdateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Index 2 matches the position of FavoritesFragment in the fragments list built in
            // onCreate. A fresh instance replaces the favorites page.
            viewPagerAdapter.refreshFragment(2, FavoritesFragment())
        }
    }

    /**
     * Created in subs with the three product ids. The onBuy handlers dereference it with !!, which
     * only works because their buttons exist only after subs has run.
     */
    var iapConnector: n_2? = null

    /**
     * Premium flag in memory: false from onCreate, null after onDestroy. The timer in subs
     * compares it with the "prem" preference.
     */
    var prem: Boolean? = null

    /**
     * The IO work runs inside lifecycleScope, so it is cancelled when the activity is destroyed.
     */
    private fun checkAccount(){
        lifecycleScope.launch {
            withContext(Dispatchers.IO, CheckAccountCoroutine(this@MainActivity))
        }
    }

    /**
     * Registered as a property initializer so the launcher exists before the activity reaches
     * STARTED, which registerForActivityResult requires.
     */
    private val handleIntentActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A picker that returns no URI, or a result other than RESULT_OK, is ignored.
                // Taking the persistable permission keeps the grant across restarts, so the picker
                // is only needed the first time.
                result.data?.data?.also { uri ->
                    contentResolver.takePersistableUriPermission(
                        uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )
                    // The grant is persisted even when the user chose another folder, but deletion
                    // continues only if the persisted grants include the exact folder named by
                    // blitzFolder. In that case onGotAccess reopens the game chooser.
                    if (checkIfGotAccess()) {
                        onGotAccess()
                    }
                }
            }
        }

    /**
     * Scans every persisted URI grant and returns true on the first match. It returns false if
     * there are no grants at all.
     */
    private fun checkIfGotAccess(): Boolean {
        val allGrantedUri = contentResolver.persistedUriPermissions
        for (i in allGrantedUri.indices) {
            // Only a grant on the tree URI of exactly this folder counts, and it needs both read
            // and write. For example, blitzFolder "/com.jaltaro" gives the document id
            // "primary:Android/data/com.jaltaro". A grant on a parent folder does not match,
            // and blitzFolder must be set before this is called.
            if (allGrantedUri[i].uri == DocumentsContract.buildTreeDocumentUri(
                    EXTERNAL_STORAGE_PROVIDER_AUTHORITY,
                    "primary:Android/data$blitzFolder"
                )
                && allGrantedUri[i].isReadPermission
                && allGrantedUri[i].isWritePermission
            ) return true
        }
        return false
    }

    /**
     * Builds a Retrofit client for the mods site and hands the API, the constant 2.055f and this
     * activity to CheckVersionCoroutine.
     */
    private fun check_version() {

        try {

            val retrofit = Retrofit.Builder().baseUrl("https://mods.example").build()

            val pageCountSource: PageCountSource = retrofit.create(PageCountSource::class.java)

            // This scope is not tied to the lifecycle, so the work keeps running after the
            // activity is destroyed. The surrounding try only covers building and launching;
            // exceptions thrown inside the coroutine do not reach it.
            CoroutineScope(Dispatchers.IO).launch(
                block = CheckVersionCoroutine(pageCountSource, 2.055f, this@MainActivity)
            )

        } catch (r: Exception) {}
    }

    /**
     * Recursively deletes a directory tree, depth first, and then deletes the directory itself. A
     * path that is not a directory, including one that does not exist, is left alone.
     */
    private fun deleteTrash(directory: File) {
        if (directory.isDirectory) {
            val children = directory.list()!!
            for (child in children) {
                val file = File(directory, child)
                if (file.isDirectory) {
                    // Children must go first because File.delete fails on a directory that is not
                    // empty.
                    deleteTrash(file)
                    file.delete()
                } else {
                    file.delete()
                }
            }
            // The root directory is removed as well, not just emptied.
            directory.delete()
        }
    }

    /**
     * Assigned at the end of onCreate and used by favUpdateReceiver to replace pages.
     */
    private lateinit var viewPagerAdapter: ViewPagerAdapter

    /**
     * choice is the index the user picked from R.array.purge_games in deletemods: 0 is the first
     * game and 1 is the second. Any other index does nothing. For each game, exactly one of the
     * two SDK branches runs.
     */
    private fun onDeleteModsChoice(choice: Int) {
        // Wot blitz
        if (choice == 0) {
            // For the first game the folder is set before the SDK check, while for the second it
            // is set inside the API 30+ branch. Only that branch reads blitzFolder.
            blitzFolder = "/net.wargaming.wot.blitz"
            // On API 30 and above the file can only be reached through a persisted tree grant on
            // the game's data folder.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                if (checkIfGotAccess()) {
                    val folder: DocumentFile? = b_2.e(
                        applicationContext,
                        "Android/data${blitzFolder}/files/packs/dvpl_file_info_cache.txt"
                    )
                    if (folder != null) e0_2.d(folder, applicationContext, false)
                    Toast.makeText(
                        applicationContext,
                        resources.getString(R.string.mods_deleted),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // Without a grant, the user is asked to continue to the folder picker. After a
                    // successful pick, handleIntentActivityResult calls onGotAccess, which reopens
                    // the chooser so the user selects the game again. Cancelling only shows a
                    // toast.
                    MaterialAlertDialogBuilder(this)
                        .setTitle(resources.getString(R.string.alert_allow_folder_access) + "World Of Tanks Blitz")
                        .setCancelable(false)
                        .setMessage(applicationContext.resources.getString(R.string.folder_access_msg))
                        .setPositiveButton(
                            applicationContext.resources.getString(R.string.continue_str),
                            DialogInterface.OnClickListener { _, _ -> openStorageAccessPicker() })
                        .setNegativeButton(
                            applicationContext.resources.getString(R.string.cancel),
                            DialogInterface.OnClickListener { dialog, _ ->
                                dialog.cancel()
                                Toast.makeText(
                                    applicationContext,
                                    applicationContext.resources.getString(R.string.cancel_mod),
                                    Toast.LENGTH_SHORT
                                ).show()
                            })
                        .show()
                }
            }
            // On API 29 and lower the file is reached through a direct path under external
            // storage. The success toast appears only if the file existed and delete was
            // attempted.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                val path = Environment.getExternalStorageDirectory()
                val pakFile =
                    File(path.absolutePath + "/Android/data/net.wargaming.wot.blitz/files/packs/dvpl_file_info_cache.txt")
                if (pakFile.exists()) {
                    pakFile.delete()
                    Toast.makeText(
                        applicationContext,
                        resources.getString(R.string.mods_deleted),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

        // Tanks Blitz
        if (choice == 1) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                // Same flow as the first game, using the second game's data folder.
                blitzFolder = "/com.jaltaro"
                if (checkIfGotAccess()) {
                    val folder: DocumentFile? = b_2.e(
                        applicationContext,
                        "Android/data${blitzFolder}/files/packs/dvpl_file_info_cache.txt"
                    )
                    if (folder != null) e0_2.d(folder, applicationContext, false)
                    Toast.makeText(
                        applicationContext,
                        resources.getString(R.string.mods_deleted),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    MaterialAlertDialogBuilder(this)
                        .setTitle(resources.getString(R.string.alert_allow_folder_access) + " Tanks Blitz")
                        .setCancelable(false)
                        .setMessage(applicationContext.resources.getString(R.string.folder_access_msg))
                        .setPositiveButton(
                            applicationContext.resources.getString(R.string.continue_str),
                            DialogInterface.OnClickListener { _, _ -> openStorageAccessPicker() })
                        .setNegativeButton(
                            applicationContext.resources.getString(R.string.cancel),
                            DialogInterface.OnClickListener { dialog, _ ->
                                dialog.cancel()
                                Toast.makeText(
                                    applicationContext,
                                    applicationContext.resources.getString(R.string.cancel_mod),
                                    Toast.LENGTH_SHORT
                                ).show()
                            })
                        .show()
                }
            }
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                val path = Environment.getExternalStorageDirectory()
                val pakFile =
                    File(path.absolutePath + "/Android/data/com.jaltaro/files/packs/dvpl_file_info_cache.txt")
                if (pakFile.exists()) {
                    pakFile.delete()
                    Toast.makeText(
                        applicationContext,
                        resources.getString(R.string.mods_deleted),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Opens the system tree picker for the primary volume, starting at the game's data folder.
     * createOpenDocumentTreeIntent needs API 29; both callers reach this only on API 30 and above.
     * blitzFolder must already be set.
     */
    private fun openStorageAccessPicker() {
        val sm = getSystemService(STORAGE_SERVICE) as StorageManager
        val intent: Intent = sm.primaryStorageVolume.createOpenDocumentTreeIntent().putExtra(
            DocumentsContract.EXTRA_INITIAL_URI,
            DocumentsContract.buildDocumentUri(
                EXTERNAL_STORAGE_PROVIDER_AUTHORITY,
                "primary:Android/data$blitzFolder"
            )
        )
        // The result arrives in handleIntentActivityResult.
        handleIntentActivityResult.launch(intent)
    }

    /**
     * Shows the policy and rules dialog once per install, tracked by "dialogShown" in
     * "MyPrefsFile". Accepting stores the flag and opens a second dialog. Declining closes the app
     * without storing the flag, so the dialog comes back on the next launch.
     */
    private fun dialogNew() {
        val settings = getSharedPreferences("MyPrefsFile", 0)
        if (!settings.getBoolean("dialogShown", false)) {
            val policyLink = resources.getString(R.string.polilink)
            val tcLink = resources.getString(R.string.forruleslink)
            val acceptStr = resources.getString(R.string.alertmess1)
            val pATo = resources.getString(R.string.alertmess2)
            val rulesAlert = resources.getString(R.string.rulesAlert)
            val rulesLinkText = resources.getString(R.string.rulesLinkText)
            val builder = MaterialAlertDialogBuilder(this)
            builder.setTitle(resources.getString(R.string.policy_header))
            builder.setCancelable(false)
            // The message is HTML with two links, built from the policy and rules string
            // resources.
            builder.setMessage(
                Html.fromHtml(
                    "$acceptStr <a href=\"$policyLink\"> $pATo</a> $rulesAlert <a href=\"$tcLink\"> $rulesLinkText</a>"
                )
            )
            builder.setPositiveButton(resources.getString(R.string.accept),
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog?.cancel()
                    val editor = settings.edit()
                    editor.putBoolean("dialogShown", true)
                    editor.apply()
                    // The second dialog is shown only once the first has been accepted. Its OK
                    // button stores "dialogShown2".
                    val newBuilder = MaterialAlertDialogBuilder(this).apply {
                        setTitle(resources.getString(R.string.new_header))
                        setCancelable(false)
                        setMessage(R.string.new_message)
                        setPositiveButton(
                            resources.getString(com.tapjoy.sdk.R.string.ok),
                            DialogInterface.OnClickListener { dialog, _ ->
                                dialog?.cancel()
                                settings.edit().putBoolean("dialogShown2", true).apply()
                                // API 33 introduced the runtime POST_NOTIFICATIONS permission, so
                                // this check only runs from that level up, and only when the
                                // permission is not yet granted.
                                if (Build.VERSION.SDK_INT >= 33) {
                                    if (ContextCompat.checkSelfPermission(
                                            this@MainActivity,
                                            Manifest.permission.POST_NOTIFICATIONS
                                        ) != PackageManager.PERMISSION_GRANTED
                                    ) {
                                        n3_2.I(false, null)
                                    }
                                }
                            })
                    }
                    newBuilder.show()
                })
                .setNegativeButton(resources.getString(R.string.decline),
                    DialogInterface.OnClickListener { dialog, which ->
                        this.finish()
                        System.exit(0)
                    })
            val messageDialog = builder.create()
            messageDialog.show()
            // The message TextView exists only once the dialog has been created and shown.
            // LinkMovementMethod makes the HTML links respond to taps.
            val textView = messageDialog.findViewById<TextView>(android.R.id.message)
            textView!!.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Picks a greeting string from the current local hour. For example, hour 14 falls in 12..17
     * and returns R.string.Day, while hour 5 returns R.string.night.
     */
    internal fun getGreetingMessage(): String {
        var msg = ""

        val cal = Calendar.getInstance()
        val hour = cal[Calendar.HOUR_OF_DAY]

        // HOUR_OF_DAY runs 0..23, so the else branch is not reached.
        msg = when (hour) {
            in 0..5 ->
                getString(R.string.night)
            in 6..11 ->
                getString(R.string.morning)
            in 12..17 ->
                getString(R.string.Day)
            in 18..24 ->
                getString(R.string.evening)
            else ->
                "Hello"
        }
        return msg
    }

    /**
     * e is passed through unchanged to FetchPremStatusCoroutine. The launch uses an unscoped IO
     * CoroutineScope, so it is not cancelled with the activity.
     */
    internal fun getNewPremStatusInfo(e: String) {
        val retrofit = Retrofit.Builder().baseUrl("https://mods.example").build()

        val pageCountSource: PageCountSource =
            retrofit.create(PageCountSource::class.java)

        // The coroutine gets a reference to its own job
        val job = Ref.ObjectRef<Job>()
        job.element = CoroutineScope(Dispatchers.IO).launch(
            block = FetchPremStatusCoroutine(pageCountSource, e, this@MainActivity, job)
        )
    }

    /**
     * Returns the stored "prem" string, or "" if it has never been written. Callers compare it
     * with the literal "true".
     */
    private fun getPremStatus(): String? {
        val prefs = PreferenceManager.getDefaultSharedPreferences(this)
        return prefs.getString("prem", "")
    }

    /**
     * Sets the toolbar's left and right button images using the current theme.
     */
    private fun loadIcons() {
        val leftIcon = findViewById<ImageButton>(R.id.left_icon)
        val rightIcon = findViewById<ImageButton>(R.id.right_icon)
        leftIcon.setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.left_icon,
                theme
            )
        )
        rightIcon.setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.right_icon,
                theme
            )
        )
    }

    /**
     * Wires the drawer, its header avatar, the search bar and the left toolbar button, then starts
     * NavigationAccountCoroutine on IO. The menu indices used below must follow the order of the
     * items in the drawer menu.
     */
    private fun navigation() {
        val leftIcon = findViewById<ImageButton>(R.id.left_icon)
        val searchBarItem = findViewById<ConstraintLayout>(R.id.searchBar)

        val navigationView = findViewById<NavigationView>(R.id.nav_view)
        val navHeader = navigationView.getHeaderView(0)
        val userImage = navHeader.findViewById<CardView>(R.id.userImage)

        searchBarItem?.background =
            ResourcesCompat.getDrawable(resources, R.drawable.search_bar_background, theme)

        userImage!!.setOnClickListener {
            startActivity(
                Intent(this, User::class.java)
            )
        }


        // Index 0 gets the settings cog, 1 the trash icon, 2 the mod icon and 3 the info icon.
        navigationView!!.menu.getItem(0).setIcon(
            ResourcesCompat.getDrawable(resources, R.drawable.cog, theme)
        )
        navigationView!!.menu.getItem(2).setIcon(
            ResourcesCompat.getDrawable(resources, R.drawable.mod_icon, theme)
        )
        navigationView!!.menu.getItem(3).setIcon(
            ResourcesCompat.getDrawable(resources, R.drawable.baseline_info_24, theme)
        )
        navigationView!!.menu.getItem(1).setIcon(
            ResourcesCompat.getDrawable(resources, R.drawable.trash, theme)
        )

        navigationView?.setNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.nav_settings -> {
                    startActivity(Intent(this, SettingsActivity::class.java))
                    true
                }
                R.id.nav_mods -> {
                    // Above API 29 no storage permission is needed here, because the SAF grant is
                    // handled inside onDeleteModsChoice.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) deletemods()
                    else if (ActivityCompat.checkSelfPermission(
                            this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        deletemods()
                    } else {
                        // This branch only asks for the permission with request code 1. It does
                        // not call deletemods, so the chooser opens on a later tap once the
                        // permission is granted.
                        ActivityCompat.requestPermissions(
                            this,
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            1
                        )
                    }
                    // Returning true marks the item as handled. Unknown ids return false.
                    true
                }
                R.id.nav_upload_mod -> {
                    startActivity(Intent(this, Upload_mod::class.java))
                    true
                }
                R.id.about_app -> {
                    startActivity(Intent(this, AboutApp::class.java))
                    true
                }
                else -> false
            }
        }

        searchBarItem.setOnClickListener {
            startActivity(
                Intent(applicationContext, SearchActivity::class.java)
            )
        }

        val drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)
        leftIcon.setOnClickListener {

            // Открываем боковое меню
            drawerLayout.openDrawer(GravityCompat.START)
        }

            // Runs in lifecycleScope on IO, so it is cancelled with the activity.
            lifecycleScope.launch {
                withContext(Dispatchers.IO, NavigationAccountCoroutine(this@MainActivity))
            }
    }

    /**
     * Links the bottom bar to the ViewPager2. Its three items map to pages 0, 1 and 2, matching
     * the fragment order in onCreate, with a smooth scroll.
     */
    private fun navigationSelect() {
        val viewPager = findViewById<ViewPager2>(R.id.bottomFragments)
        val navView: BottomNavigationView = findViewById(R.id.bubbleTabBar)

        navView.menu.getItem(0).setIcon(
            ResourcesCompat.getDrawable(resources, R.drawable.home, theme)
        )
        navView.menu.getItem(1).setIcon(
            ResourcesCompat.getDrawable(resources, R.drawable.thin_tick, theme)
        )
        navView.menu.getItem(2).setIcon(
            ResourcesCompat.getDrawable(resources, R.drawable.new_heart, theme)
        )

        // Because onCreate turns off swiping on the pager, this listener is the only way to change
        // pages.
        navView.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.navigation_mods -> {
                    viewPager.setCurrentItem(0, true)
                    true
                }
                R.id.navigation_plugins -> {
                    viewPager.setCurrentItem(1, true)
                    true
                }
                R.id.navigation_fav -> {
                    viewPager.setCurrentItem(2, true)
                    true
                }
                else -> false
            }
        }

    }


    /**
     * Reached after a successful folder grant. It reopens the game chooser instead of deleting
     * directly, because the pick that caused the grant is not remembered.
     */
    private fun onGotAccess() {
        deletemods()
    }


    /**
     * Sets the title of the open-source licenses screen and then sets up the notification library.
     */
    private fun oneSignal() {

        OssLicensesMenuActivity.setActivityTitle(getString(R.string.licenses))

        n3_2.g = 7

        n3_2.f_3 = 1

        n3_2.A(this)
        n3_2.S(ONESIGNAL_APP_ID)
        // The installed callback forwards each opened notification's result to
        // onNotificationOpened.
        n3_2.n =
            n3_2.n { result ->
                onNotificationOpened(result)
            }
        if(n3_2.o)
        n3_2.i()
    }


    /**
     * Routes the URL string carried by an opened notification. Mods-site links open ModPage with
     * the last path segment, and any other URL opens in a browser. Null data does nothing.
     */
    private fun onNotificationOpened(result: j2_2) {
        val data = result.c.n

        if (data != null) {
            // Mods-site links whose slash count differs from seven are silently ignored.
            if (data.startsWith("https://mods.example/modifications/")) {
                var counter = 0

                for (element in data.toCharArray()) {
                    if (element == '/') counter++
                }

                if (counter == 7) {
                    val intent = Intent(applicationContext, ModPage::class.java)

                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT

                    // Dropping the trailing slash and taking everything after the last remaining
                    // one gives the final segment. In the example above that is "c", which is
                    // passed as the "URL" extra.
                    var string = data.substring(0, (data.length) - 1)

                    val position = string.lastIndexOf("/")

                    string = string.substring(position + 1)

                    intent.putExtra("URL", string)

                    startActivity(intent)
                }
            } else {
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(data))
                startActivity(browserIntent)
            }
        }
    }


    /**
     * Handles a deep link in the launching intent. Links other than the two modifications index
     * pages open ModPage with the last path segment.
     */
    private fun openLink() {
        val data: Uri? = intent.data
        if (data != null) {
            // Only these two exact strings, each with a trailing slash, count as index pages. Any
            // other link is treated as a mod link.
            if (data.toString() != "https://mods.example/modifications/" && data.toString() != "https://mods.example/en/modifications/") {
                val intent = Intent(applicationContext, ModPage::class.java)

                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT

                var string = data.toString()

                string = string.substring(0, (data.toString().length) - 1)

                val position = string.lastIndexOf("/")

                string = string.substring(position + 1)

                intent.putExtra("URL", string)

                startActivity(intent)
            }
        }
    }

    /**
     * Gets the database instance on the calling thread, then hands it and b to
     * SetPremStatusCoroutine on IO inside lifecycleScope.
     */
    internal fun setNewPremStatus(b: Boolean) {
        val accounts = AppDb.getInstance(this)


        lifecycleScope.launch {
            withContext(Dispatchers.IO, SetPremStatusCoroutine(this@MainActivity, accounts, b))
        }
    }

    /**
     * Writes the premium string under "prem" asynchronously with apply. getPremStatus and the
     * timer in subs read it back.
     */
    internal fun setPremStatus(b: String) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        prefs
            .edit()
            .putString(
                "prem",
                b
            )
            .apply()
    }

    /**
     * With non-null text, shows the greeting for 3000 ms, refreshing it about every 500 ms, and
     * then replaces it with R.string.search_text. With null text, it shows the start text
     * immediately. The content of text is not displayed.
     */
    internal fun showSearchText(text: String?) {
        val greatingMessage = findViewById<TextView>(R.id.titleTxt)
        val startTime = 300L

        if (text != null) {
            // 300L * 10 makes the 3000 ms countdown.
            greatingMessageTimer =
                object : CountDownTimer(startTime * 10, 500L) {

                    override fun onTick(millisUntilFinished: Long) {
                        greatingMessage.text = getGreetingMessage()
                    }

                    override fun onFinish() {
                        greatingMessage.text = (getString(R.string.search_text))
                    }

                }.start()
        } else {
            greatingMessage.text = (getString(R.string.search_text_start))
        }
    }

   /**
    * True while the 5-second subscription timer is ticking, false once it finishes, and null after
    * onDestroy.
    */
   private var isRunning : Boolean? = null //таймер

    /**
     * Sets up billing for three products, wires the premium button in the drawer header to a
     * purchase dialog, and starts a 5-second check that resets a stale premium preference.
     */
    private fun subs(){

        // Prices are filled in by the purchase listener
        val price1 = Ref.ObjectRef<String>()
        price1.element = ""
        val price3 = Ref.ObjectRef<String>()
        price3.element = ""
        val price6 = Ref.ObjectRef<String>()
        price6.element = ""

        val headerView =
            findViewById<NavigationView>(R.id.nav_view).getHeaderView(0)

        var btnGetPrem = headerView.findViewById<Button>(R.id.button1)
        var premDays = headerView.findViewById<TextView>(R.id.prem_days)

        // These ids must match the strings passed to n_2.b in the onBuy handlers.
        val productList = listOf("fprem_1m", "fprem_3m", "fprem_6m")

            iapConnector = n_2(applicationContext, productList)

            // The listener gets the three price holders, this activity and the header views, so it
            // can update them.
            iapConnector?.a()?.d?.add(PremPurchaseListener(price1, price3, price6, this, btnGetPrem, premDays))

            // The dialog is rebuilt on every tap, so it shows whatever prices the listener has
            // stored by that moment.
            btnGetPrem.setOnClickListener {

                val inflater = LayoutInflater.from(this)
                val view = inflater.inflate(R.layout.dialog_subs, null, false)
                val buy1MonthButton = view.findViewById<Button>(R.id.button)
                val buy3MonthButton = view.findViewById<Button>(R.id.button1)
                val buy6MonthButton = view.findViewById<Button>(R.id.button2)
                var price1Text = view.findViewById<TextView>(R.id.textPrice1)
                var price3Text = view.findViewById<TextView>(R.id.textPrice3)
                var price6Text = view.findViewById<TextView>(R.id.textPrice6)

                // If no price has arrived yet, element is still "" and only the period suffix
                // appears. For example, the text would read just the in_one_month string.
                price1Text.text = price1.element + resources.getString(R.string.in_one_month)
                price3Text.text = price3.element + resources.getString(R.string.in_three_months)
                price6Text.text = price6.element + resources.getString(R.string.in_six_months)

                val dialog = MaterialAlertDialogBuilder(this).setView(view)

                buy1MonthButton.setOnClickListener {
                    onBuy1MonthClick(it)
                }

                buy3MonthButton.setOnClickListener {
                    onBuy3MonthClick(it)
                }

                buy6MonthButton.setOnClickListener {
                    onBuy6MonthClick(it)
                }

                dialog.setTitle(R.string.buy_header)
                    .setNegativeButton(
                        resources.getString(R.string.cancel),
                        DialogInterface.OnClickListener { dialogInterface, i -> dialogInterface.cancel() })
                // Kept in alertDialog so other code holding this activity can reach the open
                // dialog.
                this.alertDialog = dialog.create()

                this.alertDialog?.show()
            }

            // Ticks once a second for 5 seconds and sets isRunning on each tick.
            this.SubCountDownTimer = object : CountDownTimer(5000L, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    isRunning = true
                }

                override fun onFinish() {
                    isRunning = false

                    // A stored "true" is turned back to "false" only when prem is still false
                    // after 5 seconds. If prem has been set to true by then, or the preference is
                    // not "true", nothing changes.
                    if (getPremStatus() == "true" && prem == false) {

                        setPremStatus("false")
                    }
                }
            }.start()

    }
    /**
     * The view argument is unused. Each buy handler passes its product id and this activity to
     * n_2.b.
     */
    private fun onBuy1MonthClick(view: View) {
        n_2.b(iapConnector!!, this, "fprem_1m")
    }

    private fun onBuy3MonthClick(view: View) {
        n_2.b(iapConnector!!, this, "fprem_3m")
    }

    private fun onBuy6MonthClick(view: View) {
        n_2.b(iapConnector!!, this, "fprem_6m")
    }


    /**
     * Maps the stored theme choice to a night mode by position in R.array.dark_mode_values: 0
     * follows the system, 1 is light, 2 is dark, 3 follows battery saver. A value matching none of
     * these leaves the mode unchanged. The default is the R.string.System value.
     */
    private fun theme(){

        val themesValues = resources.getStringArray(R.array.dark_mode_values) // список значений тем

        val instance = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        val theme = instance.getString(getString(R.string.theme), getString(R.string.System))//берем значения из настроек

        // Separate ifs instead of when; at most one can match, since the values are compared for
        // equality with a single string.
        if (theme == themesValues[0])
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) //как в системе
        if (theme == themesValues[1])
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO) //светлая
        if (theme == themesValues[2])
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES) //темная
        if (theme == themesValues[3])
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY)//в зависимости от режима энергосбережения
    }

    private fun updateUser() {
      val navHeader =
            findViewById<NavigationView>(R.id.nav_view).getHeaderView(0)

        val profileButtonIcon = navHeader.findViewById<ImageView>(R.id.ProfileButtonIcon)
    }

    /**
     * Fills the drawer header in four independent coroutines in lifecycleScope, so all of them are
     * cancelled with the activity. Their completion order is not fixed.
     */
    private fun updateUserInfo() {
        val navHeader =
            findViewById<NavigationView>(R.id.nav_view).getHeaderView(0)
        val textInside = navHeader.findViewById<TextView>(R.id.text_inside)
        val userImage = navHeader.findViewById<CardView>(R.id.ProfileButton)
        val profileButtonIcon = navHeader.findViewById<ImageView>(R.id.ProfileButtonIcon)
        val btnGetPrem = navHeader.findViewById<Button>(R.id.button1)
        val premDays = navHeader.findViewById<TextView>(R.id.prem_days)

        lifecycleScope.launch {
            withContext(Dispatchers.IO, UpdateCardCoroutine(this@MainActivity, userImage))
        }

        // Unlike the other three, this one is launched without switching to IO, so it runs on
        // lifecycleScope's main dispatcher.
        lifecycleScope.launch(block = UserInfoUpdateCoroutine(textInside, this@MainActivity))

        lifecycleScope.launch {
            withContext(Dispatchers.IO, UserExistsButtonCoroutine(this@MainActivity, btnGetPrem, premDays))
        }

        lifecycleScope.launch {
            withContext(Dispatchers.IO, UserExistsAvatarCoroutine(this@MainActivity, profileButtonIcon))
        }

    }

    /**
     * True when the DAO's count is above zero. The query runs on whatever thread calls this.
     */
    internal fun userExists(): Boolean{

            val userExists = AppDb.getInstance(this@MainActivity).getDao().getCount() > 0

        return userExists
    }


    /**
     * Shows the game list. Picking an item calls onDeleteModsChoice with its index. Cancel does
     * nothing.
     */
    fun deletemods(){
        MaterialAlertDialogBuilder(this)
            .setTitle(resources.getString(R.string.select_game))
            .setItems(resources.getStringArray(R.array.purge_games)) { dialogInterface, which ->
                onDeleteModsChoice(which)
            }
            .setNegativeButton(
                resources.getString(R.string.cancel)
            ) { dialogInterface, which ->
            }
            .show()
    }


    /**
     * The order matters: theme settings come before setContentView, and the view lookups that
     * follow need the layout. viewPagerAdapter is assigned last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // MainTheme must be applied before the content view is inflated, or the views would be
        // inflated with the manifest theme.
        setTheme(R.style.MainTheme)

        // The stored night mode is applied before inflation so the first layout uses it.
        theme()

        setContentView(R.layout.activity_main)

        isRunning = false
        prem = false

        val toolbar = findViewById<Toolbar>(R.id.toolbar)

        check_version()

        val internalFilesDir = applicationContext.getExternalFilesDir("Download").toString()

        // Deletes the app's external "Download" files directory, including the directory itself,
        // on every creation of this activity.
        deleteTrash(File(internalFilesDir))

        dialogNew()

        subs()

        navigationSelect()

        oneSignal()

        openLink()

        updateUserInfo()

        navigation()

        setSupportActionBar(toolbar)

        checkAccount()

        loadIcons()

                // Регистрируем BroadcastReceiver для обновления избранного
        registerReceiver(favUpdateReceiver, IntentFilter("favUpdate"))

        supportActionBar?.setDisplayShowTitleEnabled(false)

        //цвет нав бара на старых версиях
        if (Build.VERSION.SDK_INT < 27) {
            val window: Window = this.window
            window.navigationBarColor = ContextCompat.getColor(this, R.color.black)
        }

        // The order defines the page indices: 0 home, 1 plugins, 2 favorites. navigationSelect and
        // favUpdateReceiver depend on it.
        val fragments = arrayListOf<Fragment>(

            HomeFragment(),
            PluginsFragment(),
        FavoritesFragment(),
        )

        viewPagerAdapter =
            ViewPagerAdapter(supportFragmentManager, fragments, lifecycle)

        val viewPager = findViewById<ViewPager2>(R.id.bottomFragments)
        // Swiping is disabled, so only the bottom bar changes pages.
        viewPager.isUserInputEnabled = false
        // A limit of 3 keeps all three pages alive when switching.
        viewPager.offscreenPageLimit = fragments.size
        viewPager.adapter = viewPagerAdapter


    }

    /**
     * Releases what onCreate and subs set up. Unregistering matches the registerReceiver call in
     * onCreate; without it the receiver would leak past the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        adRequest = null
        SubCountDownTimer = null
        unregisterReceiver(favUpdateReceiver)
        alertDialog = null
        com.bumptech.glide.b_2.c(applicationContext).b()

        iapConnector?.a()?.a()
        // Cancelling stops pending ticks from writing the greeting into a destroyed view.
        greatingMessageTimer?.cancel()

        isRunning = null
        prem = null
    }

    /**
     * Refreshes the drawer header each time the screen returns, for example after the User
     * activity closes. On first start, updateUserInfo therefore runs twice: once from onCreate and
     * once here.
     */
    override fun onResume() {
        super.onResume()

            updateUserInfo()
            updateUser()
    }

}
