package ru.valronor.testing

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.runBlocking
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import ru.valronor.R
import ru.valronor.app.MainActivity
import ru.valronor.app.ValroNorApplication
import ru.valronor.stubs.backend.BackendServer

/**
 * Base of the program's job tests: a fresh stand-in backend per test, the program's base-URL setting pointed at it,
 * and the program started as a person starts it (the Application and MainActivity, optionally with an intent).
 */
// The Application is created when first asked for, after @Before has pointed the base-URL setting at this test's backend.
@LazyApplication(LazyLoad.ON)
@RunWith(RobolectricTestRunner::class)
abstract class ProgramTest {

    lateinit var backend: BackendServer
    private var controller: ActivityController<MainActivity>? = null

    val activity: MainActivity get() = controller!!.get()

    /**
     * Compose's main-thread dispatcher lives as long as the JVM; when a test ends, the messages it had posted to the
     * main looper are dropped, and it would wait for them in every later test (no recomposition after the first
     * screen). It is told before each test that nothing is posted, so that it posts again and runs what waits.
     */
    @Before
    fun clearComposeDispatcher() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor]!!
        for (name in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
            AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.setBoolean(dispatcher, false)
        }
    }

    /** The uncaught-error handler before the test: each start of the program chains its own onto it. */
    private val handlerBefore = Thread.getDefaultUncaughtExceptionHandler()

    @Before
    fun startBackend() {
        backend = BackendServer.start()
        System.setProperty("valronor.baseUrl", backend.baseUrl)
    }

    @After
    fun stopProgram() {
        controller?.let(::close)
        backend.stop()
        Thread.setDefaultUncaughtExceptionHandler(handlerBefore)
    }

    /**
     * Destroys the activity (and its Compose content, which collects the program's events), each step on its own so
     * that a failing one doesn't keep it alive; then the looper runs what the destruction posted.
     */
    private fun close(controller: ActivityController<MainActivity>) {
        runCatching { controller.pause() }
        runCatching { controller.stop() }
        runCatching { controller.destroy() }
        runCatching { shadowOf(Looper.getMainLooper()).idle() }
    }

    /** Starts MainActivity (a start in the same test replaces the one before) and waits until its first screen shows. */
    fun launch(intent: Intent? = null): MainActivity {
        controller?.let(::close)
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        idleUntil { currentFragment() != null }
        return activity
    }

    /** Logs [username] in on the stand-in and stores its cookie and id as the login screen does. */
    fun logIn(username: String, password: String) {
        val query = "username=${URLEncoder.encode(username, "UTF-8")}&password=${URLEncoder.encode(password, "UTF-8")}"
        val connection = URL("${backend.baseUrl}wp-json/wp/v2/generate-auth-cookie?$query").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        val answer = JsonParser.parseString(connection.inputStream.reader().readText()).asJsonObject
        val preferences = (RuntimeEnvironment.getApplication() as ValroNorApplication).preferencesService
        runBlocking {
            preferences.setUserToken(answer["cookie"].asString)
            preferences.setUserId(answer["id"].asInt)
        }
    }

    /** Runs the main looper (and lets the network and IO threads work) until [done] holds. */
    fun idleUntil(timeoutMs: Long = 15_000, done: () -> Boolean) {
        val end = System.nanoTime() + timeoutMs * 1_000_000
        while (true) {
            // Advances the main looper's clock too, so that frames (layout, animations) and delayed posts run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            check(System.nanoTime() < end) { "timed out; the screen shows: ${visibleTexts()}" }
            Thread.sleep(20)
        }
    }

    val navController: NavController
        get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    fun currentFragment(): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment)
            ?.childFragmentManager?.primaryNavigationFragment

    /** The texts that the screen shows, from its views and its Compose content. */
    fun visibleTexts(): List<String> = controller?.let { texts(activity.window.decorView) }.orEmpty()

    companion object {
        fun texts(view: View): List<String> {
            val out = mutableListOf<String>()
            fun walk(v: View) {
                if (!v.isShown) return
                if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
                if (v is ViewRootForTest) walkSemantics(v.semanticsOwner.unmergedRootSemanticsNode, out)
                if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(view)
            return out
        }

        private fun walkSemantics(node: SemanticsNode, out: MutableList<String>) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { if (it.text.isNotBlank()) out += it.text }
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { if (it.text.isNotBlank()) out += it.text }
            node.children.forEach { walkSemantics(it, out) }
        }
    }
}
