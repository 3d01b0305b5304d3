/*
 * Element that builds a SizeModifierNode from its three fields and, on update, writes them into
 * the existing node in place; the type parameter S is used by none of them.
 */
package unnamed

/**
 * Equality and hashCode both use layoutOwner, lazyValue and alignment.
 */
internal class SizeModifierElement<S>(
    val layoutOwner: LayoutOwner?,
    val lazyValue: LazyValue,
    val alignment: NodeAlignment,
) : NodeElement<SizeModifierNode>() {

    override fun create() = SizeModifierNode(
        layoutOwner,
        lazyValue,
        alignment
    )

    override fun update(node: SizeModifierNode) {
        node.layoutOwner = layoutOwner
        node.lazyValue = lazyValue
        node.alignment = alignment
    }

    override fun equals(other: Any?): Boolean {
        // Matches any SizeModifierElement whatever its S, since type arguments are erased.
        if (other is SizeModifierElement<*>) {
            if (other.layoutOwner == layoutOwner && other.lazyValue == lazyValue &&
                other.alignment == alignment
            ) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        val result = alignment.hashCode() * 31
        // A null layoutOwner adds 0 here.
        val withOwner = (result + (layoutOwner?.hashCode() ?: 0)) * 31
        return lazyValue.hashCode() + withOwner
    }
}
