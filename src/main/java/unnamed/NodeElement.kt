/*
 * Builds and updates a ModifierNodeImpl for one ElementKey: g creates the node with a DelegateNode
 * wired to a NodeCallback, while h only retargets an existing node.
 */
package unnamed

internal class NodeElement(val key: ElementKey) : ModifierElement<ModifierNodeImpl>() {

    override fun g(): ModifierNodeImpl {
        val node = ModifierNodeImpl()
        node.target = key
        val callback = NodeCallback(node, 3)
        val delegate = DelegateNode()
        delegate.callback = callback
        node.addDelegate(delegate)
        return node
    }

    override fun h(node: ModifierNodeImpl) {
        node.target = key
    }

    /**
     * Equality uses key identity, which agrees with hashCode since identical keys hash alike.
     */
    override fun equals(other: Any?) = this === other || other is NodeElement && key === other.key

    override fun hashCode() = key.hashCode()
}
