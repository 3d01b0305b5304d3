/*
 * Modifier element that puts a FlowCollector on a CollectorNode. Equality and hashing use the
 * collector's identity, so elements that wrap the same collector instance compare equal.
 */
package unnamed

internal class EnumNodeElement(val value: FlowCollector) : ModifierElement() {
    override fun create(): ModifierNode {
        return CollectorNode().apply { collector = value }
    }
    override fun update(modifierNode: ModifierNode) {
        val node = modifierNode as CollectorNode
        val currentValue = node.collector
        val newValue = value
        // The check compares references, so a collector that is equal but a distinct object still
        // counts as new and calls invalidateCollector.
        if (newValue !== currentValue) {
            node.collector = newValue
            node.invalidateCollector()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EnumNodeElement) return false
        return other.value === value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }
}
