/*
 * Modifier element that gives one callback to a CallbackNode when the node is created and again on
 * every update, invalidating the node after each update.
 */
package unnamed

private class CallbackElement(private val callback: MultiCaseFunction) :
    ModifierNodeElement<CallbackNode>() {
    override fun create() = CallbackNode().apply { callback = this@CallbackElement.callback }

    override fun update(node: CallbackNode) {
        node.callback = callback
        node.invalidateNode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CallbackElement) return false
        // This compares by identity, so an equal but distinct callback instance counts as a
        // change.
        if (callback !== other.callback) return false
        return true
    }

    override fun hashCode() = callback.hashCode()
}
