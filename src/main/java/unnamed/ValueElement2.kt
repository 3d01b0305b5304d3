/*
 * Wraps a nullable value. It creates a ValueNode holding it, pushes it into the node on update,
 * and compares and hashes by the value alone.
 */
package unnamed

private class ValueElement2(val value: tp5?,) : gi5<ValueNode>() {

    override fun g() = ValueNode(value, 1, null)

    override fun h(node: ValueNode) {
        node.updateValue(value)
    }

    override fun hashCode(): Int = value?.hashCode() ?: 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValueElement2) return false
        if (value != other.value) return false
        return true
    }
}
