/*
 * Describes padding on four edges and creates or updates a PaddingNode with those values, with
 * right-to-left awareness always on. The edges are validated when the element is built. Equality
 * and hashing use only the four edges.
 */
package unnamed

/**
 * Create a PaddingNode with the requested padding
 *
 */
internal class PaddingElement(
    val start: Float,
    val top: Float,
    val end: Float,
    val bottom: Float,
    val inspectorInfo: InspectorInfoBlock,
) : NodeElement<PaddingNode>() {
    /**
     * Checks run at construction, so an invalid element is never created. For example, -1f fails,
     * while 0f and Float.NaN pass. The `and` operator evaluates all four checks.
     */
    init {
        if (!(start.isPaddingValid() and top.isPaddingValid() and end.isPaddingValid() and bottom.isPaddingValid())) {
            ArgumentErrors.raise("Padding must be non-negative")
        }
    }

    private fun Float.isPaddingValid() = (this >= 0 || this.isNaN())

    override fun create(): PaddingNode {
        val node = PaddingNode()
        node.start = start
        node.top = top
        node.end = end
        node.bottom = bottom
        // rtlAware is set to true in both create and update. Because it never varies, hashCode
        // adds the constant true.hashCode().
        node.rtlAware = true
        return node
    }

    override fun update(node: PaddingNode) {
        node.start = start
        node.top = top
        node.end = end
        node.bottom = bottom
        node.rtlAware = true
    }

    /**
     * inspectorInfo is left out of equals and hashCode, so two elements that differ only in it
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        val o = other as? PaddingElement ?: return false
        return DimensionEquality.areEqual(start, o.start) &&
            DimensionEquality.areEqual(top, o.top) &&
            DimensionEquality.areEqual(end, o.end) &&
            DimensionEquality.areEqual(bottom, o.bottom)
    }

    override fun hashCode(): Int {
        var result = start.hashCode() * 31
        result = HashCombiner.mixFloat(top, result, 31)
        result = HashCombiner.mixFloat(end, result, 31)
        result = HashCombiner.mixFloat(bottom, result, 31)
        return result + true.hashCode()
    }
}
