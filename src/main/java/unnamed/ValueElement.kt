/*
 * Modifier element that copies a source and a weight into a ValueNode, both when the node is
 * created and on every update, without invalidating it.
 */
package unnamed

private class ValueElement(private val source: Source, private val weight: Float) :
    ModifierNodeElement<ValueNode>() {
    override fun create(): ValueNode = ValueNode().apply {
        source = this@ValueElement.source
        weight = this@ValueElement.weight
    }

    override fun update(node: ValueNode) {
        node.source = source
        node.weight = weight
    }

    override fun hashCode(): Int {
        var result = source.hashCode()
        result = 31 * result + weight.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValueElement) return false

        // source is compared by identity and weight by value, so an equal but distinct source
        // counts as a different element.
        if (source !== other.source) return false
        if (weight != other.weight) return false

        return true
    }
}
