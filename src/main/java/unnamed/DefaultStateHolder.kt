/*
 * Stateless modifier element: equal only to itself, it creates a fresh DefaultStateNode each time
 * and leaves existing nodes untouched on update.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

public object DefaultStateHolder : ModifierNodeElement<DefaultStateNode>() {

    override fun equals(other: Any?): Boolean {
        val node = this
        return other === node
    }

    override fun create(): DefaultStateNode {
        return DefaultStateNode()
    }

    override fun update(node: DefaultStateNode) {
        // The node has no state to update
    }

    override fun hashCode(): Int {
        return 1739042953
    }
}
