package unnamed

/**
 * Modifier element whose node is always set to the maximum intrinsic size.
 */
internal class IntrinsicMaxElement : ModifierNodeElement<IntrinsicMaxNode>() {
    /**
     * All instances are equal because the element holds no state.
     */
    override fun equals(other: Any?) = other is IntrinsicMaxElement

    override fun create() = IntrinsicMaxNode(0).apply {
        size = IntrinsicSize.Max
        enforced = true
    }

    override fun update(node: IntrinsicMaxNode) {
        node.size = IntrinsicSize.Max
        node.enforced = true
    }

    /**
     * Kept consistent with equals: every instance returns the same hash.
     */
    override fun hashCode() = IntrinsicSize.Max.hashCode() * 31 + true.hashCode()
}
