package unnamed

/**
 * Element whose node is the one held by [owner]; equality is by identity,
 * the hash code is the node's.
 */
class IdentityKeyHandle(
    val owner: FocusHolder,
) : NodeElementBase<FocusHolderNode>() {

    /**
     * Returns the owner's existing node rather than a new one, so every handle for the same owner
     * yields the same node.
     */
    override fun create(): FocusHolderNode = owner.node

    override fun update(node: FocusHolderNode) {
        // The node is shared with the owner; nothing to update.
    }

    /**
     * Two handles for one owner are never equal although their hash codes match.
     */
    override fun equals(other: Any?): Boolean = other === this

    override fun hashCode(): Int = owner.node.hashCode()
}
