/*
 * Describes a ListenerNode by an owner and an optional Listener: create builds a node from both,
 * and update re-points an existing node. Equality and hashing use the same two fields. On update,
 * the listener previously bound to the node is unbound first. Then the new listener, or a fresh
 * one, is installed and, if the node is attached, bound to it with a new NodeCallback and the
 * node's current data.
 */
package unnamed

internal class ListenerNodeElement(val owner: ListenerOwner, val listener: Listener?) : ModifierNodeElement<ListenerNode>() {
    override fun equals(other: Any?): Boolean {
        if (other !is ListenerNodeElement) return false
        if (other.owner != owner) return false
        if (other.listener != listener) return false
        return true
    }
    override fun hashCode(): Int {
        var i = owner.hashCode()
        // The hash is 31 times the owner's hash plus the listener's hash, or 0 for a null
        // listener, matching equals.
        return (i * 31) + (listener?.hashCode() ?: 0)
    }
    override fun create(): ListenerNode {
        return ListenerNode(owner, listener)
    }
    override fun update(node: ListenerNode) {
        node.owner = owner
        // The old listener is unbound only if it still points at this node, so a listener already
        // moved to another node keeps that binding.
        if (node.listener.node === node) {
            val prevListener = node.listener
            prevListener.node = null
            prevListener.data = null
            prevListener.callback = Helpers.emptyCallback
        }
        val baseTag = listener
        if (baseTag == null) {
            // A null listener gets a new Listener on every update.
            node.listener = Listener()
        } else if (baseTag !== node.listener) {
            node.listener = baseTag
        }
        // When the node is attached, bind the current listener to it.
        if (node.isAttached) {
            val newListener = node.listener
            newListener.node = node
            newListener.pendingRequest = null
            node.pendingRequest = null
            newListener.callback = NodeCallback(node, 16)
            newListener.data = node.currentData()
        }
    }
}
