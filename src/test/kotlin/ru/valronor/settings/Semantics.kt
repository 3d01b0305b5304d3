package ru.valronor.settings

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.TextLayoutResult

/** Clicks on the Compose content of the screen, as a person's tap reaches it (through its click action). */
@OptIn(ExperimentalComposeUiApi::class)
object Semantics {
    /**
     * The nodes of the Compose content, laid out first: Robolectric draws no frames, and Compose lays out new
     * content (such as a lazy list's items) when it draws.
     */
    fun nodes(activity: Activity): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun collect(node: SemanticsNode) { out += node; node.children.forEach(::collect) }
        fun walk(v: View) {
            if (v is ViewRootForTest) v.measureAndLayoutForTest()
            if (v is ViewRootForTest) collect(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    private fun SemanticsNode.says(text: String) =
        config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
            config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true

    fun texts(activity: Activity): List<String> =
        nodes(activity).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** The nodes that take a click, in the order the screen holds them. */
    fun clickables(activity: Activity): List<SemanticsNode> =
        nodes(activity).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }

    fun find(activity: Activity, text: String): SemanticsNode? = nodes(activity).firstOrNull { it.says(text) }

    /** The colour that [text] is drawn in. */
    fun color(activity: Activity, text: String): Color =
        mutableListOf<TextLayoutResult>().also { find(activity, text)!!.config[SemanticsActions.GetTextLayoutResult].action!!(it) }[0].layoutInput.style.color

    private fun SemanticsNode.click() = config[SemanticsActions.OnClick].action!!.invoke()

    /** Clicks the node that shows [text], or the nearest clickable one that holds it. */
    fun click(activity: Activity, text: String) {
        var node: SemanticsNode? = find(activity, text) ?: error("no \"$text\" on the screen")
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.click()
    }

    private fun SemanticsNode.toggles(): List<SemanticsNode> =
        listOfNotNull(takeIf { config.getOrNull(SemanticsProperties.ToggleableState) != null }) + children.flatMap { it.toggles() }

    /** The switch in the row that shows [text]. */
    fun switch(activity: Activity, text: String): SemanticsNode {
        var node = find(activity, text)
        while (node != null && node.toggles().isEmpty()) node = node.parent
        return node!!.toggles().first()
    }

    fun isOn(node: SemanticsNode) = node.config[SemanticsProperties.ToggleableState] == ToggleableState.On

    fun toggle(activity: Activity, text: String) = switch(activity, text).click()

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /** The node that says [label] in the row that shows [text]. */
    fun inRow(activity: Activity, text: String, label: String): SemanticsNode {
        var node = find(activity, text)
        while (node != null && node.all().none { it.says(label) }) node = node.parent
        return node!!.all().first { it.says(label) }
    }

    fun click(node: SemanticsNode) {
        var clickable: SemanticsNode? = node
        while (clickable != null && clickable.config.getOrNull(SemanticsActions.OnClick) == null) clickable = clickable.parent
        clickable!!.click()
    }

    /** Presses [node] and moves it by [dy] pixels in steps, [frame] running between the steps, then lets go. */
    fun drag(activity: Activity, node: SemanticsNode, dy: Float, frame: () -> Unit) {
        val start = node.boundsInWindow.center
        val down = android.os.SystemClock.uptimeMillis()
        fun send(action: Int, y: Float) {
            val event = MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, start.x, y, 0)
            event.source = android.view.InputDevice.SOURCE_TOUCHSCREEN
            activity.window.decorView.dispatchTouchEvent(event)
            event.recycle()
            frame()
        }
        send(MotionEvent.ACTION_DOWN, start.y)
        val steps = 30
        for (i in 1..steps) send(MotionEvent.ACTION_MOVE, start.y + dy * i / steps)
        send(MotionEvent.ACTION_UP, start.y + dy)
    }
}
