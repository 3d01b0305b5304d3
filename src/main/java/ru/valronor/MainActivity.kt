/*
 * Main screen of the app: it applies the theme, consent, analytics, push and ad setup, then fills
 * two horizontal post lists and one vertical mod list from ApiService through Retrofit callbacks.
 * Chips, game cards, paging buttons, the drawer and the bottom bar hand their work to listener
 * classes, which receive this activity and call back into loadPage, showGamesCategory and the
 * public fields. Premium state lives in two places that are reconciled five seconds after launch:
 * the in-memory isPremium and the "prem" string in default SharedPreferences, which decides
 * whether banners load. onCreate must call setContentView before any view lookup.
 */
package ru.valronor

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.storage.StorageManager
import android.provider.DocumentsContract
import android.text.Html
import android.text.method.LinkMovementMethod
import android.transition.Fade
import android.transition.TransitionManager
import android.view.View
import android.widget.Button
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.AllChipListener
import app.ApiService
import app.BottomNavigationListener
import app.Button10ClickListener
import app.Button13ClickListener
import app.Button3ClickListener
import app.Button4ClickListener
import app.Button7ClickListener
import app.Button8ClickListener
import app.Button9ClickListener
import app.ComChipListener
import app.DeleteModsClickListener
import app.EversummerCardClickListener
import app.GamesService
import app.Gta3CardClickListener
import app.GtaSaCardClickListener
import app.MainActivityCallbacks
import app.MainActivityListeners
import app.ModAdapter
import app.ModpaksChipListener
import app.NextPageClickListener
import app.NotificationOpenedHandler
import app.PopChipListener
import app.PostAdapter
import app.PreviousPageClickListener
import app.RemodChipListener
import app.SkinChipListener
import app.SoundsChipListener
import app.WotBlitzCardClickListener
import billing.PremiumListener
import billing.PremiumMarketHelper
import com.bumptech.glide.Glide
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.chip.Chip
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.onesignal.OneSignal
import com.vanpra.materialbar.ui.MaterialBar
import com.yandex.mobile.ads.banner.AdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.MobileAds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.ApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.io.File
import java.util.Calendar

class MainActivity : AppCompatActivity() {

    /**
     * Registered as a property initializer, so it exists before the activity starts, which
     * registerForActivityResult requires. The picked folder result goes to MainActivityCallbacks.
     */
    private val folderPickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MainActivityCallbacks(this))

    /**
     * In-memory flag set to true only by the billing listener in onCreate; the countdown timer
     * compares it with the stored "prem" value.
     */
    private var isPremium: Boolean? = false
    /**
     * Separate preferences file that holds only the "dialogShown" flag; premium, avatar and
     * nickname use the default preferences instead.
     */
    private val prefsName = "MyPrefsFile"
    /**
     * Reset to 1 when the first tab is selected while loadedFlag is 0.
     */
    private var currentPage = 1
    private var lastQuery: String = ""
    private val adScale = 2.02f
    private val adSdkName = "YandexMobileAds"
    /**
     * Unit IDs given to the main, games-tab and category banners in onCreate.
     */
    private val adUnitIdMain = "YOUR_MAIN_AD_UNIT_ID"
    private val adUnitIdGames = "YOUR_GAMES_AD_UNIT_ID"
    private val adUnitIdCats = "YOUR_CATS_AD_UNIT_ID"
    /**
     * Public so the listener classes can load them; hidden by both premium callbacks.
     */
    var adMainBanner: BannerAdView? = null
    var adGamesBanner: BannerAdView? = null
    var adCatsBanner: BannerAdView? = null
    /**
     * True from the first onTick until onFinish; onDestroy cancels the timer only while this is
     * true.
     */
    private var isTimerRunning = false
    /**
     * Dismissed by onSubscriptionPurchased, so a purchase closes whatever dialog is stored here.
     */
    var dialog: AlertDialog? = null
    private var timer: CountDownTimer? = null
    /**
     * Runs the header refresh loop on the main thread; onDestroy removes all its callbacks to end
     * the loop.
     */
    private val profileHandler = Handler(Looper.getMainLooper())
    private lateinit var consentInformation: ConsentInformation
    /**
     * Assigned in onCreate before loadPosts runs; loadPosts and loadPage both need it initialized.
     */
    lateinit var mService: ApiService


    /**
     * Two horizontal managers for the main-tab lists and one vertical manager for the mod list;
     * each adapter is replaced on every successful response.
     */
    lateinit var layoutManager: LinearLayoutManager
    lateinit var adapter: PostAdapter

    lateinit var layoutManager2: LinearLayoutManager
    lateinit var adapter2: PostAdapter
    lateinit var layoutManager3: LinearLayoutManager
    lateinit var adapter3: ModAdapter

    private var pageIndex = 0
    var pageCount = 0
    /**
     * Read only by the first-tab handler, which switches back to the main list only while this is
     * 0.
     */
    var loadedFlag = 0

    /**
     * Maps view ids to views already found, so repeated lookups skip findViewById; only non-null
     * results are stored.
     */
    private val viewCache = mutableMapOf<Int, View>()

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate so views inflate with it.
        setTheme(R.style.Theme_ValroNor)
        super.onCreate(savedInstanceState)
        // initializes analytics
        Firebase.analytics
        // Every findCachedView and findViewById call below depends on this layout; without it the
        // lookups return null and the !! calls throw.
        setContentView(R.layout.main_drawer)
        // Consent status is refreshed on every launch; success goes to MainActivityCallbacks and
        // failure is passed an empty lambda.
        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        val debugSettings = ConsentDebugSettings.Builder(this).build()
        val params = ConsentRequestParameters.Builder()
            .setConsentDebugSettings(debugSettings)
            .setTagForUnderAgeOfConsent(false)
            .build()
        consentInformation.requestConsentInfoUpdate(
            this, params,
            MainActivityCallbacks(this),
            { }
        )
        mService = ApiClient.getService()
        // Layout managers are attached now, before loadPosts sets adapters, so the lists can lay
        // out as soon as data arrives.
        layoutManager = LinearLayoutManager(
            this, LinearLayoutManager.HORIZONTAL, false
        )
        findCachedView<RecyclerView>(R.id.recyclerMovieList)!!.setHasFixedSize(false)
        findCachedView<RecyclerView>(R.id.recyclerMovieList)!!.layoutManager = layoutManager

        layoutManager2 = LinearLayoutManager(
            this, LinearLayoutManager.HORIZONTAL, false
        )
        findCachedView<RecyclerView>(R.id.recyclerMovieList2)!!.setHasFixedSize(false)
        findCachedView<RecyclerView>(R.id.recyclerMovieList2)!!.layoutManager = layoutManager2



        layoutManager3 = LinearLayoutManager(
            this, LinearLayoutManager.VERTICAL, false
        )
        findCachedView<RecyclerView>(R.id.recyclerwotblitz)!!.layoutManager = layoutManager3
        findCachedView<RecyclerView>(R.id.recyclerwotblitz)!!.setHasFixedSize(false)



        // The stored value is compared with the four array entries in order: index 0 follows the
        // system, 1 forces light, 2 forces dark, 3 follows battery saver. A value matching none
        // leaves the night mode unchanged.
        val arrayList = resources.getStringArray(R.array.dark_mode_values)
        val prefs = PreferenceManager.getDefaultSharedPreferences(this)

        val darkMode = prefs.getString(
            getString(R.string.dark_mode),
            getString(R.string.dark_mode_def_value)
        )

        if (darkMode == arrayList[0]) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
        if (darkMode == arrayList[1]) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
        if (darkMode == arrayList[2]) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        }
        if (darkMode == arrayList[3]) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY)
        }


        OssLicensesMenuActivity.setActivityTitle(getString(R.string.license_title))
        // Logcat logging is verbose and on-screen alerts are off; initWithContext runs before the
        // app id is set, and opened notifications go to NotificationOpenedHandler.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE)
        OneSignal.initWithContext(this)
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID")
        OneSignal.setNotificationOpenedHandler(NotificationOpenedHandler(this))
        val arguments = intent
        val data = arguments.data
        if (data != null) {
            val amountslash = data.toString().toCharArray().count { it == '/' }
            var intent: Intent
            if (amountslash == 6) {
                intent = Intent(applicationContext, ModPage::class.java)
                // NEW_TASK with CLEAR_TASK starts ModPage in a fresh task, so going back from it
                // does not return to this screen.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                var url = data.toString()
                val trimmedString = url.substring(0, data.toString().length-1)
                url = trimmedString.substring(trimmedString.lastIndexOf("/") + 1)
                intent.putExtra("URL", url)
            }
            else {
                // URIs with any other slash count are handed back to the system as a plain view
                // intent.
                intent = Intent(Intent.ACTION_VIEW, Uri.parse(data.toString()))
            }
            startActivity(intent)
        }

        // All three banners share one unit setup pattern and the 320x100 size; none loads here
        // except the main one further down.
        MobileAds.initialize(applicationContext, MainActivityCallbacks(this))
        adMainBanner = findViewById(R.id.ads_main)
        adGamesBanner = findViewById(R.id.ads_games)
        adCatsBanner = findViewById(R.id.ads_cats)
        adMainBanner?.setAdUnitId(adUnitIdMain)
        adGamesBanner?.setAdUnitId(adUnitIdGames)
        adCatsBanner?.setAdUnitId(adUnitIdCats)

        adMainBanner?.setAdSize(AdSize.BANNER_320x100)
        adGamesBanner?.setAdSize(AdSize.BANNER_320x100)
        adCatsBanner?.setAdSize(AdSize.BANNER_320x100)


        // One request object is reused by the main banner, the games tab and every card and
        // bottom-bar listener.
        val adRequest = AdRequest.Builder().build()


        val card2 = findViewById<CardView>(R.id.card2)
        val card3 = findViewById<CardView>(R.id.card3)
        val card4 = findViewById<CardView>(R.id.card4)
        val button3 = findViewById<Button>(R.id.button3)
        val button4 = findViewById<Button>(R.id.button4)
        val button7 = findViewById<Button>(R.id.button7)
        val button8 = findViewById<Button>(R.id.button8)
        val button9 = findViewById<Button>(R.id.button9)
        val button10 = findViewById<Button>(R.id.button10)
        val button11 = findViewById<Button>(R.id.button12)
        val tabLayout = findViewById<TabLayout>(R.id.tablayout)
        val hello = findViewById<TextView>(R.id.hello)
        val bar = findViewById<MaterialBar>(R.id.bar)
        // These cards start hidden; BottomNavigationListener receives them and controls their
        // visibility.
        card2.visibility = View.GONE
        card3.visibility = View.GONE
        card4.visibility = View.GONE



        var progressBar = findViewById<ProgressBar>(R.id.progressBar)
        val mainscroll = findViewById<ScrollView>(R.id.mainscroll)
        val wotblitzScroll = findViewById<ScrollView>(R.id.wotblitzScroll)
        val buttonNext = findViewById<Button>(R.id.buttonNext)
        val thisPage = findViewById<Button>(R.id.thisPage)
        val buttonBefore = findViewById<Button>(R.id.buttonBefore)
        // Captured by the billing listener and the button1 lambda, so a tap reads the latest
        // prices; before onPricesUpdated fires, empty strings are passed to the dialog.
        var premiumPrice1m = ""
        var premiumPrice3m = ""
        var premiumPrice6m = ""

        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)

        val pop = findViewById<Chip>(R.id.pop)
        val skin = findViewById<Chip>(R.id.skin)
        val remod = findViewById<Chip>(R.id.remod)
        val com = findViewById<Chip>(R.id.com)
        val scopes = findViewById<Chip>(R.id.scopes)
        val optim = findViewById<Chip>(R.id.optim)
        val loadscr = findViewById<Chip>(R.id.loadscr)
        val joy = findViewById<Chip>(R.id.joy)
        val map = findViewById<Chip>(R.id.map)
        val interf = findViewById<Chip>(R.id.interf)
        val obves = findViewById<Chip>(R.id.obves)
        val hangar = findViewById<Chip>(R.id.hangar)
        val other = findViewById<Chip>(R.id.other)
        val all = findViewById<Chip>(R.id.all)
        val modpaks = findViewById<Chip>(R.id.modpaks)
        val sounds = findViewById<Chip>(R.id.sounds)
        val sixsense = findViewById<Chip>(R.id.sixsense)
        val gamesScroll = findViewById<ScrollView>(R.id.gamesScroll)

        val wotblitzCard = findViewById<CardView>(R.id.WoTBlitzCard)
        val gta3Card = findViewById<CardView>(R.id.GTA3Card)
        val gtaSACard = findViewById<CardView>(R.id.GTASA)
        val eversummerCard = findViewById<CardView>(R.id.eversummer)

        val catsScroll = findViewById<HorizontalScrollView>(R.id.catsScroll)
        val empty = findViewById<ConstraintLayout>(R.id.empty)
        val no_internet = findViewById<ConstraintLayout>(R.id.no_internet)
        val contact = findViewById<Button>(R.id.button13)
        val button14 = findViewById<Button>(R.id.button14)

        // The games grid and the mod list stay hidden until a tab or game card opens them.
        gamesScroll.visibility = View.GONE
        wotblitzScroll.visibility = View.GONE

        // loadAppInfo runs on an IO coroutine; this try only covers building the service and
        // launching, not exceptions thrown inside the coroutine.
        try {
            val gamesService = Retrofit.Builder()
                .baseUrl("https://modportal.example")
                .build().create(GamesService::class.java)
            CoroutineScope(Dispatchers.IO).launch {
                loadAppInfo(gamesService, this@MainActivity)
            }
        }
        catch (e: Exception)
        {

        }

        val navView: NavigationView = findViewById(R.id.nav_view)
        val headerView = navView.getHeaderView(0)
        val nickname = headerView.findViewById<TextView>(R.id.nickname)
        val ProfileInfo = headerView.findViewById<CardView>(R.id.ProfileInfo)
        val ProfileButtonIcon = headerView.findViewById<ImageView>(R.id.ProfileButtonIcon)
        val button1 = headerView.findViewById<Button>(R.id.button1)
        val premtext = headerView.findViewById<TextView>(R.id.premtext)


        // The header icon is loaded once here and again in every onResume.
        if (getAvatar() != "") {
            Glide.with(applicationContext)
                .load(getAvatar())
                .into(ProfileButtonIcon)
        }

        val handler = profileHandler
        // Runs every second for the activity's lifetime: the profile card shows only while an
        // avatar is stored, and the nickname falls back to "ModPortal" when none is stored. It
        // reposts itself and stops only when onDestroy clears the handler.
        handler.postDelayed(object : Runnable {
            override fun run() {
                if (getAvatar() != "") {
                    ProfileInfo.visibility = View.VISIBLE
                } else {
                    ProfileInfo.visibility = View.GONE
                }
                nickname.text = if (getNickName() != "") {
                    getNickName()
                } else {
                    "ModPortal"
                }

                handler.postDelayed(this, 1000)
            }
        }, 1000)




        // Each chip gets a listener built from itself, the other chips, the shared paging buttons,
        // the activity and gamesScroll; most also take a trailing number. The same listener class
        // is reused for several chips with a different leading chip and number, so check both when
        // editing a chip.
        all.setOnCheckedChangeListener(AllChipListener(
            this, skin, remod, com, scopes, optim, loadscr, joy, map, interf, obves, hangar, other,
            pop, all, modpaks, sounds, sixsense, buttonNext, buttonBefore, thisPage, gamesScroll
        ))
        pop.setOnCheckedChangeListener(PopChipListener(
            pop, skin, remod, com, scopes, optim, loadscr, joy, map, interf, obves, hangar, other,
            all, modpaks, sounds, sixsense, buttonNext, buttonBefore, thisPage, this, gamesScroll, 1
        ))
        skin.setOnCheckedChangeListener(SkinChipListener(
            skin, pop, remod, com, scopes, optim, loadscr, joy, map, interf, obves, hangar, other,
            all, modpaks, sounds, sixsense, buttonNext, buttonBefore, thisPage, this, gamesScroll, 1
        ))
        remod.setOnCheckedChangeListener(RemodChipListener(
            remod, pop, skin, com, scopes, optim, loadscr, joy, map, interf, obves, hangar, other,
            all, modpaks, sounds, sixsense, buttonNext, buttonBefore, thisPage, this, gamesScroll, 1
        ))

        com.setOnCheckedChangeListener(ComChipListener(
            com, pop, skin, remod, scopes, optim, loadscr, joy, map, interf, obves, hangar, other,
            all, modpaks, sounds, sixsense, buttonNext, buttonBefore, thisPage, this, gamesScroll, 1
        ))

        scopes.setOnCheckedChangeListener(AllChipListener(
            scopes, pop, skin, remod, com, optim, loadscr, joy, map, interf, obves, hangar, other,
            all, modpaks, sounds, sixsense, buttonNext, buttonBefore, thisPage, this, gamesScroll, 3
        ))
        modpaks.setOnCheckedChangeListener(ModpaksChipListener(
            modpaks, pop, skin, remod, com, optim, loadscr, joy, map, interf, obves, hangar, other,
            all, scopes, sounds, sixsense, buttonNext, buttonBefore, thisPage, this, gamesScroll, 2
        ))
        sounds.setOnCheckedChangeListener(SoundsChipListener(
            sounds, pop, skin, remod, com, optim, loadscr, joy, map, interf, obves, hangar, other,
            all, scopes, modpaks, sixsense, buttonNext, buttonBefore, thisPage, this, gamesScroll, 1
        ))
        optim.setOnCheckedChangeListener(AllChipListener(
            optim, pop, skin, remod, com, sounds, loadscr, joy, map, interf, obves, hangar, other,
            all, scopes, modpaks, sixsense, buttonNext, buttonBefore, thisPage, this, gamesScroll, 0
        ))
        loadscr.setOnCheckedChangeListener(ModpaksChipListener(
            loadscr, pop, skin, remod, com, sounds, optim, joy, map, interf, obves, hangar, other,
            all, scopes, modpaks, sixsense, buttonNext, buttonBefore, thisPage, this, gamesScroll, 0
        ))
        joy.setOnCheckedChangeListener(SoundsChipListener(
            joy, pop, skin, remod, com, sounds, optim, loadscr, map, interf, obves, hangar, other,
            all, scopes, modpaks, sixsense, buttonNext, buttonBefore, thisPage, this, gamesScroll, 0
        ))
        map.setOnCheckedChangeListener(PopChipListener(
            map, pop, skin, remod, com, sounds, optim, loadscr, joy, interf, obves, hangar, other,
            all, scopes, modpaks, sixsense, buttonNext, buttonBefore, thisPage, this, gamesScroll, 0
        ))
        interf.setOnCheckedChangeListener(SkinChipListener(
            interf, pop, skin, remod, com, sounds, optim, loadscr, joy, map, obves, hangar, other,
            all, scopes, modpaks, sixsense, buttonNext, buttonBefore, thisPage, this, gamesScroll, 0
        ))
        obves.setOnCheckedChangeListener(RemodChipListener(
            obves, pop, skin, remod, com, sounds, optim, loadscr, joy, map, interf, hangar, other,
            all, scopes, modpaks, sixsense, buttonNext, buttonBefore, thisPage, this, gamesScroll, 0
        ))
        sixsense.setOnCheckedChangeListener(ComChipListener(
            sixsense, pop, skin, remod, com, sounds, optim, loadscr, joy, map, interf, hangar, other,
            all, scopes, modpaks, obves, buttonNext, buttonBefore, thisPage, this, gamesScroll, 0
        ))
        hangar.setOnCheckedChangeListener(AllChipListener(
            hangar, pop, skin, remod, com, sounds, optim, loadscr, joy, map, interf, sixsense, other,
            all, scopes, modpaks, obves, buttonNext, buttonBefore, thisPage, this, gamesScroll, 1
        ))
        other.setOnCheckedChangeListener(ModpaksChipListener(
            other, pop, skin, remod, com, sounds, optim, loadscr, joy, map, interf, sixsense, hangar,
            all, scopes, modpaks, obves, buttonNext, buttonBefore, thisPage, this, gamesScroll, 1
        ))






        // Drawer item clicks go to MainActivityListeners, which is also the error listener for the
        // consent form.
        navView.setNavigationItemSelectedListener(MainActivityListeners(this))








            // Both paging listeners share the same three buttons so either one can update the page
            // label and both buttons.
            buttonNext.setOnClickListener(NextPageClickListener(this, thisPage, buttonNext, buttonBefore))
            buttonBefore.setOnClickListener(PreviousPageClickListener(this, thisPage, buttonNext, buttonBefore))


        // The tabs stay hidden until the second request in loadPosts succeeds and shows them
        // again.
        tabLayout.visibility = View.GONE
            loadPosts()
        // The three product IDs listed here are also the keys read in onPricesUpdated.
        val pm = PremiumMarketHelper(applicationContext, listOf("fprem_1m", "fprem_3m", "fprem_6m"))



        // Uses the value stored in an earlier session; the timer below may reset it after this
        // check has run.
        if (getPremium() != "true")
        {
            adMainBanner?.loadAd(adRequest)
        }
        val dem = object : PremiumListener {

            override fun onPricesUpdated(map: Map<String, String>) {
                // A non-empty map is required; a missing key still yields the text "null" through
                // toString.
                if (map.toString() != "{}") {
                    premiumPrice1m = map["fprem_1m"].toString()
                    premiumPrice3m = map["fprem_3m"].toString()
                    premiumPrice6m = map["fprem_6m"].toString()
                }
            }

            // Restore and purchase do the same work: set the flag, persist "true", hide all three
            // banners and the buy button, and show the active-premium text; only purchase also
            // dismisses the dialog.
            override fun onSubscriptionRestored() {
                isPremium = true
                adMainBanner!!.visibility = View.GONE
                adGamesBanner!!.visibility = View.GONE
                adCatsBanner!!.visibility = View.GONE
                savePremium("true")
                button1.visibility = View.GONE
                premtext.text = getString(R.string.premiumactivate)
            }

            override fun onSubscriptionPurchased() {
                isPremium = true
                savePremium("true")
                adMainBanner!!.visibility = View.GONE
                adGamesBanner!!.visibility = View.GONE
                adCatsBanner!!.visibility = View.GONE
                dialog?.dismiss()
                button1.visibility = View.GONE
                premtext.text = getString(R.string.premiumactivate)
            }
        }
        pm.billingService.listeners.add(dem)

        // Five-second grace period: if the stored value is "true" but no restore or purchase
        // callback set isPremium by onFinish, "false" is written. Example: a subscriber from last
        // session launches with "true" stored, so no main banner loads; if billing confirms within
        // 5 s the value stays, otherwise later getPremium checks return "false" and banners load.
        timer = object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                isTimerRunning = true
            }

            override fun onFinish() {
                isTimerRunning = false
                if(getPremium()=="true" && isPremium == false)
                {
                    savePremium("false")
                }
            }
        }.start()



        // The app's external Downloads folder is removed with all its contents on every launch.
        val moddersPath = applicationContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString()
        deleteRecursive(File(moddersPath))

        // Загружаем данные из SharedPreferences
        val sharedPreferences = getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        // The policy dialog shows until Accept is tapped; it cannot be cancelled, and Exit
        // finishes the activity without saving, so it appears again on the next launch.
        val dialogShown = sharedPreferences.getBoolean("dialogShown", false)

        if (!dialogShown) {
            val policyurl = resources.getString(R.string.polilink)
            val rulesurl = resources.getString(R.string.forruleslink)
            // Если диалог еще не был показан, создаем и отображаем его
            val alertyou = resources.getString(R.string.alertmess1)
            val alert = resources.getString(R.string.alertmess2)
            val rules = resources.getString(R.string.rulesAlert)
            val forrules = resources.getString(R.string.rulesLinkText)
            val builder = MaterialAlertDialogBuilder(this)
                .setTitle(resources.getString(R.string.policyAndrules))
                .setCancelable(false)
                .setMessage(
                    Html.fromHtml(
                        "$alertyou <a href=\"${policyurl}\"> $alert</a> $rules <a href=\"${rulesurl}\"> $forrules</a>"
                    )
                )
                .setPositiveButton(resources.getString(R.string.accept)) { dialog, _ ->
                    // Закрываем диалог
                    dialog.dismiss()

                    // Сохраняем информацию о том, что диалог был показан, в SharedPreferences
                    val editor = sharedPreferences.edit()
                    editor.putBoolean("dialogShown", true)
                    editor.apply()
                }
                .setNegativeButton(resources.getString(R.string.exit)) { _, _ ->
                    finish()
                }

            // The message view exists only after show, so link clicking is enabled here; without
            // LinkMovementMethod the links would not respond to taps.
            val dialog = builder.show()
            val messageTextView = dialog.findViewById<View>(android.R.id.message) as TextView
            messageTextView.movementMethod = LinkMovementMethod.getInstance()
        }





        // Only tabs 0 and 1 are handled; reselecting or leaving a tab does nothing.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                when (tab.position) {
                    0 -> {
                        try {
                            // The main list is shown again only when loadedFlag is 0; otherwise
                            // selecting tab 0 changes nothing.
                            if (loadedFlag == 0) {
                                this@MainActivity.currentPage = 1
                                val fade = Fade()
                                fade.setDuration(600)
                                fade.addTarget(R.id.mainscroll)
                                TransitionManager.beginDelayedTransition(mainscroll, fade)
                                mainscroll.visibility = View.VISIBLE
                                wotblitzScroll.visibility = View.GONE
                                empty.visibility = View.GONE
                                gamesScroll.visibility = View.GONE

                            }
                        } catch (e: java.lang.Exception) {
                            no_internet.visibility = View.VISIBLE
                            mainscroll.visibility = View.GONE
                            empty.visibility = View.GONE
                            wotblitzScroll.visibility = View.GONE
                        }
                    }

                    1 -> {
                        try {
                            // The games request runs on a coroutine, so the catch here covers only
                            // the view changes on this thread.
                            showGamesCategory(0, thisPage, buttonNext)
                            val fade = Fade()
                            fade.setDuration(600)
                            fade.addTarget(R.id.gamesScroll)
                            TransitionManager.beginDelayedTransition(gamesScroll, fade)
                            // The games banner loads on every selection of this tab while premium
                            // is not stored as "true".
                            if (getPremium() != "true") {

                                adGamesBanner?.loadAd(adRequest)
                            }
                            progressBar.visibility = View.GONE
                            mainscroll.visibility = View.GONE
                            empty.visibility = View.GONE
                            wotblitzScroll.visibility = View.GONE
                        } catch (e: java.lang.Exception) {
                            progressBar.visibility = View.GONE
                            no_internet.visibility = View.VISIBLE
                            mainscroll.visibility = View.GONE
                            empty.visibility = View.GONE
                            wotblitzScroll.visibility = View.GONE
                        }
                    }
                }
            }
            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab) {}
        })



    // Each game card has its own listener class, and the argument order differs between them
    // (no_internet is in a different place), so check each constructor when editing.
    wotblitzCard.setOnClickListener(WotBlitzCardClickListener(this, adRequest, thisPage, buttonNext, all, catsScroll, mainscroll, gamesScroll, wotblitzScroll, no_internet))

        gta3Card.setOnClickListener(Gta3CardClickListener(this, adRequest, thisPage, buttonNext, catsScroll, mainscroll, gamesScroll, wotblitzScroll, no_internet))


        gtaSACard.setOnClickListener(GtaSaCardClickListener(this, adRequest, thisPage, buttonNext, catsScroll, mainscroll, gamesScroll, no_internet, wotblitzScroll))

        eversummerCard.setOnClickListener(EversummerCardClickListener(this, adRequest, thisPage, buttonNext, no_internet, catsScroll, mainscroll, gamesScroll, wotblitzScroll))



        // Opens the purchase dialog with whatever prices were received by the time of the tap.
        button1.setOnClickListener { showPremiumDialog(this, premiumPrice1m, premiumPrice3m, premiumPrice6m, pm) }

        // Several listener classes are reused with a different number: button11 (R.id.button12)
        // reuses Button7ClickListener with 1, and button14 reuses Button8ClickListener with 1.
        button7.setOnClickListener(Button7ClickListener(this, 0))
        button8.setOnClickListener(Button8ClickListener(this, 0))
        button3.setOnClickListener(Button3ClickListener(this, 1))
        button4.setOnClickListener(Button4ClickListener(this, 1))
        button9.setOnClickListener(Button9ClickListener(this, 2))
        button10.setOnClickListener(Button10ClickListener(this, 0))
        button11.setOnClickListener(Button7ClickListener(this, 1))
        contact.setOnClickListener(Button13ClickListener(this, 1))
        button14.setOnClickListener(Button8ClickListener(this, 1))


        // Tapping the bar opens search; its left icon opens the drawer.
        bar.setBarClickListener(OpenSearchAction(bar, this))
        bar.setLeftIconListener(OpenDrawerAction(drawer))

        // The toolbar is registered as the action bar and then hidden, so action-bar calls still
        // work without showing it.
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
            setSupportActionBar(toolbar)
            supportActionBar?.hide()


        // The bottom bar switches sections using the hidden cards, the greeting view and the
        // shared ad request.
        val bottomNavigationView: BottomNavigationView = findViewById(R.id.bubbleTabBar)
        bottomNavigationView.setOnItemSelectedListener(BottomNavigationListener(
            this,  card2, card3, card4, hello, adRequest))

    }

    /**
     * Returns "" when no nickname is stored; the header loop reads it every second.
     */
    fun getNickName(): String? {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        return sharedPreferences.getString("NickName", "")
    }

    /**
     * Reloading here makes an avatar changed on another screen appear when the user returns.
     */
    override fun onResume() {
        val navView: NavigationView = findViewById(R.id.nav_view)
        val headerView = navView.getHeaderView(0)
        val ProfileButtonIcon = headerView.findViewById<ImageView>(R.id.ProfileButtonIcon)
        super.onResume()
        if (getAvatar() != "") {
            Glide.with(applicationContext)
                .load(getAvatar())
                .into(ProfileButtonIcon)
        }
    }

    /**
     * Returns "" when no avatar is stored; callers treat "" as no avatar.
     */
    fun getAvatar(): String? {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        return sharedPreferences.getString("Avatar", "")
    }

    /**
     * Stores the text "true" or "false" under "prem"; apply writes in the background, and
     * getPremium reads the same key.
     */
    private fun savePremium(value: String) {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        sharedPreferences.edit().putString("prem", value).apply()
    }

    /**
     * Checks the cache first, then findViewById, caching only hits; a missing id returns null and
     * is looked up again on the next call.
     */
    private fun <T : View> findCachedView(id: Int): T? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view as? T
    }

    /**
     * On Android Q and above it builds a folder-picker intent for the primary volume that opens at
     * Android/data; the chosen folder comes back through folderPickerLauncher to
     * MainActivityCallbacks.
     */
    fun requestStorageAccess() {
        val storageManager = getSystemService(Context.STORAGE_SERVICE) as StorageManager
        val primaryStorageVolume = storageManager.primaryStorageVolume
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            primaryStorageVolume.createOpenDocumentTreeIntent()
                .putExtra(DocumentsContract.EXTRA_INITIAL_URI, androidDataDocumentUri)
        } else {
            TODO()
        }
        folderPickerLauncher.launch(intent)
    }

    // true when read and write access to Android/data has been granted and persisted
    fun hasStorageAccess(): Boolean {
        // Matches only the exact Android/data tree URI from the companion; a grant on any other
        // folder does not count, and indexOfFirst gives -1 when nothing matches.
        return contentResolver.persistedUriPermissions.indexOfFirst {
            it.uri == androidDataTreeUri && it.isReadPermission && it.isWritePermission
        } >= 0
    }

    // sets a greeting for the time of day; returns "kotlin.Unit" once one was set
    fun getCurrentTime(textView: TextView): String {
        // The first matching range wins, so hour 6 gives the morning text and hour 5 the night
        // text; hours run 0 to 23.
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        return when (hour) {
            in 6..11 -> textView.setText(getString(R.string.morning))
            in 12..17 -> textView.setText(getString(R.string.Day))
            in 18..24 -> textView.setText(getString(R.string.evening))
            in 0..6 -> textView.setText(getString(R.string.night))
            else -> "Hello"
        }.toString()
    }




    /**
     * Starts two requests that run in parallel, with callbacks on the main thread. The first only
     * fills the top list, and its failure is ignored. The second fills the lower list and is the
     * one that hides the progress bar and shows the tabs and main scroll. A non-200 reply or empty
     * body leaves the progress bar showing.
     */
    fun loadPosts() {
        val progressBar = findViewById<ProgressBar>(R.id.progressBar)
        val tab_layout = findCachedView<TabLayout>(R.id.tablayout)
        tab_layout?.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
        val request = mService.getItems(resources.getString(R.string.getItem))
        request.enqueue(object : Callback<List<Post>> {

            override fun onResponse(call: Call<List<Post>>, response: Response<List<Post>>) {
                if (response.code() == 200) {
                    response.body()?.let {
                        adapter = PostAdapter(it as MutableList<Post>)
                        findCachedView<RecyclerView>(R.id.recyclerMovieList)!!.adapter = adapter
                        // A view cache size of 0 keeps no off-screen item views, so items rebind
                        // each time they scroll back into view.
                        findCachedView<RecyclerView>(R.id.recyclerMovieList)!!.setItemViewCacheSize(0)
                    }
                }
            }
            override fun onFailure(call: Call<List<Post>>, t: Throwable) {

            }
        })


        val request2 = mService.getItems2(resources.getString(R.string.getItem2))

        request2.enqueue(object : Callback<List<Post>> {
            override fun onResponse(call: Call<List<Post>>, response: Response<List<Post>>) {
                if (response.code() == 200) {
                    response.body()?.let {
                        adapter2 = PostAdapter(it as MutableList<Post>)
                        findCachedView<RecyclerView>(R.id.recyclerMovieList2)!!.adapter = adapter2
                        findCachedView<RecyclerView>(R.id.recyclerMovieList2)!!.setItemViewCacheSize(0)
                        progressBar.visibility = View.GONE
                        findCachedView<TabLayout>(R.id.tablayout)?.visibility = View.VISIBLE

                        findCachedView<ScrollView>(R.id.mainscroll)?.visibility = View.VISIBLE
                    }
                }
            }


            override fun onFailure(call: Call<List<Post>>, t: Throwable) {
                progressBar.visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.no_internet).visibility = View.VISIBLE
            }
        })
    }




    /**
     * An empty subjectsd requests a page with subjectsd1 and ord; any other value requests a
     * category with subjectsd1 and subjectsd, and ord is not sent. The error and empty views and
     * the list are hidden while the progress bar shows.
     */
    fun loadPage(
        subjectsd1: Int,
        subjectsd: String,
        ord: Int,
    ) {
        val no_internet = findViewById<ConstraintLayout>(R.id.no_internet)
        val progressBar = findViewById<ProgressBar>(R.id.progressBar)

        val bottomLay = findViewById<LinearLayout>(R.id.bottomLay)
        no_internet.visibility = View.GONE

        progressBar.visibility = View.VISIBLE
        findCachedView<ScrollView>(R.id.wotblitzScroll)?.visibility = View.GONE
        val empty = findCachedView<ConstraintLayout>(R.id.empty)
        empty?.visibility = View.GONE
        var request = if (subjectsd == ""){
            mService.getPage(resources.getString(R.string.getItem3), subjectsd1, ord)
        }else {
            mService.getCategory(resources.getString(R.string.getCats), subjectsd1, subjectsd)
        }

        request.enqueue(object : Callback<List<Post>> {
            override fun onResponse(call: Call<List<Post>>, response: Response<List<Post>>) {

                if (response.code() == 200) {
                    response.body()?.let {
                        adapter3 = ModAdapter(it as MutableList<Post>)
                        findCachedView<RecyclerView>(R.id.recyclerwotblitz)!!.adapter = adapter3
                        findCachedView<RecyclerView>(R.id.recyclerwotblitz)!!.setItemViewCacheSize(0)
                        // The list and its scroll view go back to the top so a new page does not
                        // open at the old position.
                        findCachedView<RecyclerView>(R.id.recyclerwotblitz)!!.scrollToPosition(0)
                        findCachedView<ScrollView>(R.id.wotblitzScroll)?.scrollTo(0, 0)
                        progressBar.visibility = View.GONE
                        findCachedView<ScrollView>(R.id.wotblitzScroll)?.visibility = View.VISIBLE
                        bottomLay.visibility = View.VISIBLE
                        // The empty view shows only when the reply holds zero items.
                        if (adapter3.itemCount == 0) {
                            findCachedView<ConstraintLayout>(R.id.empty)?.visibility = View.VISIBLE
                        } else {
                            findCachedView<ConstraintLayout>(R.id.empty)?.visibility = View.GONE
                        }
                    }
                }
            }

            // A network failure leaves the old list hidden and shows the no-internet view.
            override fun onFailure(call: Call<List<Post>>, t: Throwable) {
                progressBar.visibility = View.GONE
                no_internet.visibility = View.VISIBLE
            }
        })
    }


    /**
     * While the mod list is open, back returns to the games grid instead of leaving; otherwise the
     * default back behavior runs.
     */
    @Suppress("DEPRECATION")
    override fun onBackPressed() {

        val wotblitzScroll = findCachedView<ScrollView>(R.id.wotblitzScroll)
        if (wotblitzScroll?.visibility == View.VISIBLE) {
            findCachedView<ScrollView>(R.id.wotblitzScroll)?.visibility = View.GONE

            findCachedView<ConstraintLayout>(R.id.empty)?.visibility = View.GONE
            findCachedView<ScrollView>(R.id.gamesScroll)?.visibility = View.VISIBLE
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Frees Glide's memory cache, ends the one-second header loop and stops a running timer.
     */
    @Suppress("DEPRECATION")
    override fun onDestroy() {
        super.onDestroy()
        Glide.get(this).clearMemory()
        profileHandler.removeCallbacksAndMessages(null)
        if (isTimerRunning) {
            timer?.cancel()
        }
    }







    /**
     * Shows the games grid, hides the no-internet view and loads page data on an IO coroutine. The
     * local gta3 holds R.id.image_wotblitz and gta3v holds R.id.image_gta3; loadPageCount receives
     * them in this order.
     */
    fun showGamesCategory(size:Int, buttonThis:Button, buttonNext:Button)
    {
        val no_internet = findViewById<ConstraintLayout>(R.id.no_internet)
        val gta3 = findViewById<ImageView>(R.id.image_wotblitz)
        val gta3v = findViewById<ImageView>(R.id.image_gta3)
        val gtaSA = findViewById<ImageView>(R.id.image_gtasa)
        val eversummer = findViewById<ImageView>(R.id.image_eversummer)
        val games = findCachedView<ScrollView>(R.id.gamesScroll)
        games?.visibility = View.VISIBLE
        no_internet.visibility = View.GONE
        val gamesService = Retrofit.Builder()
            .baseUrl("https://modportal.example")
            .build().create(GamesService::class.java)
        CoroutineScope(Dispatchers.IO).launch {
            loadPageCount(
                gamesService,
                no_internet,
                this@MainActivity,
                size,
                gta3,
                gta3v,
                gtaSA,
                eversummer,
                buttonThis,
                buttonNext
            )
        }


    }



    /**
     * Returns the stored text, "" when nothing is stored; callers compare it with "true".
     */
    fun getPremium(): String? {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        return sharedPreferences.getString("prem", "")
    }

    /**
     * Lists the game_list entries; tapping one goes to DeleteModsClickListener, and Cancel only
     * closes the dialog.
     */
    fun showDeleteModsDialog() {
        MaterialAlertDialogBuilder(this)
            .setTitle(resources.getString(R.string.modsdelete))
            .setItems(resources.getStringArray(R.array.game_list), DeleteModsClickListener(this))
            .setNegativeButton(resources.getString(R.string.Cancel)) { _, _,  ->}
            .show()
    }

    /**
     * A loaded form is shown at once and its dismissal result is ignored; load errors go to
     * MainActivityListeners.
     */
    fun showConsentForm() {
        UserMessagingPlatform.loadConsentForm(
            this,
            { consentForm -> consentForm.show(this) { } },
            MainActivityListeners(this)
        )
    }

    /**
     * Both URIs name the same external-storage document: the document form opens the picker there,
     * and the tree form is compared with persisted grants.
     */
    companion object {
        @JvmField
        val androidDataDocumentUri: Uri = DocumentsContract.buildDocumentUri(
            "com.android.externalstorage.documents",
            "primary:Android/data"
        )

        @JvmField
        val androidDataTreeUri: Uri = DocumentsContract.buildTreeDocumentUri(
            "com.android.externalstorage.documents",
            "primary:Android/data"
        )

        /**
         * A path that is not a directory is left alone. For a directory D holding f.txt and
         * subfolder S with g: the recursion deletes g and then S, the delete call after it gets
         * false on the already-removed S, f.txt is deleted next, and finally D; delete results are
         * not checked.
         */
        @JvmStatic
        fun deleteRecursive(file: File) {
            if (file.isDirectory) {
                val names = file.list()!!
                for (name in names) {
                    val child = File(file, name)
                    if (child.isDirectory) {
                        deleteRecursive(child)
                    }
                    child.delete()
                }
                file.delete()
            }
        }
    }

}
