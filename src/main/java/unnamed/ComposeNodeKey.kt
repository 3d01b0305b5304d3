/*
 * Modifier element that builds a ComposeNode from the Alignment2 key and writes the current key
 * into an existing node on update.
 */
package unnamed

internal class ComposeNodeKey(private val key: Alignment2) : ModifierElement<ComposeNode>() {
    
    override fun createNode() = ComposeNode(key)

    override fun updateNode(node: ComposeNode) {
        node.key = key
    }

    override fun hashCode() = key.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ComposeNodeKey) return false

        // Equality is by key identity, while hashCode uses the key's own hash.
        return key === other.key
    }
}
