package unnamed

/**
 * An [ModifierNodeElement] that doesn't change the composable's layout or UI at all.
 */
internal object NoOpModifierElement : ModifierNodeElement<NoOpModifierNode>() {
    override fun create(): NoOpModifierNode = NoOpModifierNode()
    override fun update(node: NoOpModifierNode) {}
    /**
     * Identity-based equality keeps every use equal to itself, so the node is never recreated or
     * updated.
     */
    override fun hashCode() = System.identityHashCode(this)
    override fun equals(other: Any?) = other === this
}
