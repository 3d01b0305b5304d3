/*
 * Picks a suspend block for a toggle node by variant: the color and size blocks each read the
 * node's state once and animate toward it, using the theme's motion scheme when enabled and a snap
 * when disabled, while variant 2 and above run the node's update loop.
 */
package unnamed

import androidx.compose.ui.node.currentValueOf
import kotlinx.coroutines.CoroutineScope

/**
 * Builds one of the node's coroutine blocks:
 * 0 animates the color, 1 animates the size, 2 and 3 run the node's update loop.
 */
fun toggleAnimationBlock(node: ToggleNode, variant: Int): suspend CoroutineScope.() -> Unit =
    when (variant) {
        0 -> {
            {
                val colorAnimatable = node.colorAnimatable
                // With no color animatable the block does nothing; a null node.colors is replaced
                // by defaults built from the theme and toggle style.
                if (colorAnimatable != null) {
                    val colors = node.colors ?: defaultToggleColors(
                        node.currentValueOf(LocalTheme).colorScheme,
                        node.currentValueOf(LocalToggleStyle),
                    )
                    val color = colors.color(node.enabled, node.checked)
                    // Without the enabled state the change is applied at once.
                    val spec = if (node.enabled) {
                        animationSpecFor(node.currentValueOf(LocalTheme).motionScheme, 4)
                    } else {
                        snapSpec()
                    }
                    colorAnimatable.animateTo(color, spec)
                }
            }
        }

        1 -> {
            {
                val sizeAnimatable = node.sizeAnimatable
                // The checked size needs both flags, so a checked but disabled node animates to
                // uncheckedSize.
                val size = if (node.checked && node.enabled) node.checkedSize else node.uncheckedSize
                val spec = if (node.enabled) {
                    animationSpecFor(node.currentValueOf(LocalTheme).motionScheme, 1)
                } else {
                    snapSpec()
                }
                sizeAnimatable.animateTo(size, spec)
            }
        }

        // This variant and every value above 2 call runUpdates in the same way.
        2 -> {
            {
                ToggleNode.runUpdates(node)
            }
        }

        else -> {
            {
                ToggleNode.runUpdates(node)
            }
        }
    }
