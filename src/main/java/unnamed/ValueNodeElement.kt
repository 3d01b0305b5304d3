/*
 * Modifier element whose create and update both point a ValueNode at target and reset its
 * packedOffset to the same constant. Two elements are equal only when they hold the same target
 * instance, and hashing follows target.
 */
package unnamed

internal class ValueNodeElement(val target: ValueSink) : ModifierElement<ModifierNode>() {
    override fun create(): ModifierNode {
        val s = ValueNode()
        s.target = target
        s.packedOffset = -9223372034707292160L
        return s
    }

    override fun update(node: ModifierNode) {
        val s = node as ValueNode
        s.target = target
        s.packedOffset = -9223372034707292160L
    }

    override fun hashCode(): Int = target.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValueNodeElement) return false
        return target === other.target
    }
}
