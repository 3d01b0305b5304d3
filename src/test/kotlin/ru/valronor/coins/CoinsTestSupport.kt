/*
 * Helpers for the coins tests: they read the signed-in user's coins data straight from the backend
 * over HTTP, and walk the visible Compose content to find, click and inspect nodes by their text.
 * semanticsNodes collects every node under each shown Compose root in the window. clickable takes
 * the first node whose text matches and climbs to the nearest ancestor that has a click action.
 */
package ru.valronor.coins

import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.View
import android.view.ViewGroup
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.runBlocking
import ru.valronor.app.ValroNorApplication
import ru.valronor.testing.ProgramTest

/** The coins page of the signed-in user as the server answers it. */
fun ProgramTest.coinsInfo(): JsonObject {
    val preferences = (activity.application as ValroNorApplication).preferencesService
    // The stored token is URL-encoded into the query, since tokens the tests store can contain
    // characters such as '|'.
    val cookie = runBlocking { preferences.getUserToken() }.orEmpty()
    return call("GET", "wp-json/rewarded/v1/info?cookie=" + URLEncoder.encode(cookie, "UTF-8"))
}

private fun ProgramTest.call(method: String, path: String): JsonObject {
    val connection = URL(backend.baseUrl + path).openConnection() as HttpURLConnection
    connection.requestMethod = method
    // The body is parsed as a single JSON object; for an HTTP error status HttpURLConnection's
    // inputStream throws, so a failing call ends the test.
    return connection.inputStream.reader().use { JsonParser.parseReader(it).asJsonObject }
}

/** Every node of the Compose content on screen. */
fun ProgramTest.semanticsNodes(): List<SemanticsNode> {
    val out = mutableListOf<SemanticsNode>()
    fun collect(node: SemanticsNode) {
        out += node
        node.children.forEach(::collect)
    }
    fun walk(v: View) {
        // A hidden view is skipped with its whole subtree, so nodes of screens kept behind the
        // current one are not returned.
        if (!v.isShown) return
        // The unmerged tree keeps each text and each action on its own node, which clickable
        // relies on when it climbs to a parent.
        if (v is ViewRootForTest) collect(v.semanticsOwner.unmergedRootSemanticsNode)
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(activity.window.decorView)
    return out
}

/** The clickable node that shows a text that [matches] (the node itself or the nearest one around it). */
fun ProgramTest.clickable(matches: (String) -> Boolean): SemanticsNode {
    var node: SemanticsNode? = semanticsNodes().first { n ->
        n.config.getOrNull(SemanticsProperties.Text)?.any { matches(it.text) } == true
    }
    // Climbs from the node with the text to the first ancestor carrying OnClick; for example, a
    // label's text node with no action of its own gives way to the clickable parent around it.
    while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
    return checkNotNull(node) { "nothing clickable shows such a text: ${visibleTexts()}" }
}

fun ProgramTest.clickableWithText(text: String) = clickable { it == text }

fun SemanticsNode.click() {
    // The node must have an OnClick action, since reading an absent key from a semantics
    // configuration throws.
    config[SemanticsActions.OnClick].action!!.invoke()
}

val SemanticsNode.enabled: Boolean get() = SemanticsProperties.Disabled !in config


