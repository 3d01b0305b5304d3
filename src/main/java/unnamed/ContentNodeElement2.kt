/*
 * Builds a ContentNode from these parameters and, on update, pushes the parameters into an
 * existing node, with the third argument fixed at false and the fifth at null. The status is
 * written only when mode differs by reference, and only then is the node invalidated. Equality and
 * hashing cover the same six fields, so equal elements hash alike.
 */
package unnamed

/**
 * Элемент модификатора: создаёт ContentNode и переносит в него свои параметры при обновлении.
 */
internal class ContentNodeElement2(
    val mode: NodeType,
    val spec: FlowCollector3?,
    val style: StyleSpec?,
    val enabled: Boolean,
    val insets: EdgeInsets,
    val alignment: Alignment2
) : ModifierElement() {

    override fun create(): ModifierNode {
        return ContentNode(spec, style, false, enabled, null, insets, alignment).apply {
            status = mode
        }
    }

    override fun update(node: ModifierNode) {
        node as ContentNode
        val currentStatus = node.status
        // The check uses reference identity, so a mode that is equal but a different instance
        // still triggers invalidation.
        if (currentStatus !== mode) {
            node.status = mode
            ColorUtils.invalidateNode(node)
        }
        node.updateProperties(spec, style, false, enabled, null, insets, alignment)
    }

    override fun hashCode(): Int {
        // Fields are folded with multiplier 31 in declaration order, and the fixed false is mixed
        // in as well.
        return alignment.hashCode() + IntHashUtil.mixInt(
            insets.value,
            HashUtil.mixBoolean(
                HashUtil.mixBoolean(
                    ((mode.hashCode() * 31 + (spec?.hashCode() ?: 0)) * 31 + (style?.hashCode() ?: 0)) * 31,
                    31, false
                ),
                31, enabled
            ),
            31
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ContentNodeElement2
        if (mode !== other.mode) return false
        if (spec != other.spec) return false
        if (style != other.style) return false
        if (enabled != other.enabled) return false
        if (insets != other.insets) return false
        // Alignment is compared by reference, so value-equal instances make elements unequal.
        if (alignment !== other.alignment) return false

        return true
    }
}
