package unnamed

public class DelegatingNodeElement(
    val delegate: NodeHolder
) : gi5<ModifierNode>() {
    override fun g(): ModifierNode = delegate.node

    override fun h(node: ModifierNode) {
        // Nothing to update: the node comes from the holder as is.
    }

    /**
     * Hash follows the held node, while equality is by identity, so equal elements always hash
     * alike.
     */
    override fun hashCode(): Int = delegate.node.hashCode()

    override fun equals(other: Any?): Boolean {
        // Equal only to the same instance.
        return other === this
    }
}
