package ru.valronor.modpage

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import android.os.Environment
import java.io.File
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import ru.valronor.R
import ru.valronor.app.ValroNorApplication
import ru.valronor.common.core.utils.PreferencesService
import ru.valronor.databinding.FragmentModPageBinding
import ru.valronor.feature.current_mod_page.presentation.ModPageFragment
import ru.valronor.testing.ProgramTest

/**
 * The mod page's tests: the page opened from the program's start, and the stand-in's state read back over HTTP.
 */
abstract class ModPageTestBase : ProgramTest() {

    val preferences: PreferencesService
        get() = (RuntimeEnvironment.getApplication() as ValroNorApplication).preferencesService

    val page: ModPageFragment get() = currentFragment() as ModPageFragment
    val binding: FragmentModPageBinding get() = page.binding

    /** Starts the program with a deep link to mod [id] and waits until its page shows the mod. */
    fun openByDeepLink(id: Int) {
        launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://mods.example/modifications/$id")))
        otherPartsBlank()
        waitForMod()
    }

    /**
     * The login, profile and comments screens are other parts' screens: a blank screen stands in for each, so that the
     * page's navigation to them (and its arguments) is what is checked.
     */
    fun otherPartsBlank() {
        listOf(R.id.loginFragment, R.id.profileFragment, R.id.commentsFragment).forEach {
            (navController.graph.findNode(it) as FragmentNavigator.Destination).setClassName(Fragment::class.java.name)
        }
    }

    fun waitForMod() {
        idleUntil { currentFragment() is ModPageFragment && page.view != null && binding.descriptionTextView.text.isNotBlank() }
    }

    /**
     * The device's shared storage holds the apps' external files, as on a device (Robolectric keeps them apart), and
     * has room.
     */
    @Before
    fun sharedStorage() {
        val appFiles = RuntimeEnvironment.getApplication().getExternalFilesDir(null)!!
        val storage = appFiles.parentFile!!.parentFile!!.parentFile!!
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath())
        ShadowStatFs.registerStats(storage, 1 shl 20, 1 shl 19, 1 shl 19)
    }

    val storage: File get() = Environment.getExternalStorageDirectory()

    /** Makes the game of [pkg] installed on the device, with its files' folder. */
    fun installGame(pkg: String) {
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = pkg })
        File(storage, "Android/data/$pkg/files").mkdirs()
    }

    fun token(): String = URLEncoder.encode(runBlocking { preferences.getUserToken() }!!, "UTF-8")

    /** The stand-in's JSON answer to [method] [path]. */
    fun backendCall(path: String, method: String = "GET"): JsonElement {
        val connection = URL(backend.baseUrl + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        return JsonParser.parseString(connection.inputStream.reader().readText())
    }

    fun views(id: Int) = backendCall("wp-json/wp/v2/posts/$id?_fields=ViewsCount").asJsonObject["ViewsCount"].asString.toInt()

    fun dialogs(): List<Dialog> = ShadowDialog.getShownDialogs()

    fun showingDialog(): AlertDialog? = dialogs().lastOrNull { it.isShowing } as? AlertDialog

    fun dialogTexts(dialog: Dialog): List<String> = texts(dialog.window!!.decorView)

    /** Picks item [index] of the showing choice dialog and presses its first button. */
    fun choose(index: Int) {
        val dialog = showingDialog()!!
        dialog.listView.performItemClick(null, index, index.toLong())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil { true }
    }

    fun press(button: Int) {
        showingDialog()!!.getButton(button).performClick()
        idleUntil { true }
    }

    /** Taps the card of the mod titled [title] in the lists on the screen. */
    fun tapModCard(title: String) {
        fun find(v: View): View? {
            if (v.id == R.id.cardView && texts(v).contains(title)) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        idleUntil { find(activity.window.decorView) != null }
        find(activity.window.decorView)!!.performClick()
    }

    fun text(view: TextView) = view.text.toString()

    /** The folder-access request that the SAF install started, once it has (the start's own requests skipped). */
    fun folderAccessRequest(): ShadowActivity.IntentForResult {
        var request: ShadowActivity.IntentForResult? = null
        idleUntil {
            request = shadowOf(activity).nextStartedActivityForResult
            request?.intent?.action == Intent.ACTION_OPEN_DOCUMENT_TREE
        }
        return request!!
    }
}
