/*
 * Compose modifier element that configures a ContentBinder with an interaction source, a checked
 * flag and an animation spec. On update it also creates any missing animatables.
 */
package unnamed

private class ThumbElement(
    private val interactionSource: FlowCollector3,
    private val checked: Boolean,
    private val animationSpec: Job2,
) : ModifierNodeElement<ContentBinder>() {
    override fun create() =
        ContentBinder().apply {
            this.interactionSource = this@ThumbElement.interactionSource
            this.checked = this@ThumbElement.checked
            this.animationSpec = this@ThumbElement.animationSpec
            // NaN marks that no value has been stored yet. update creates an animatable only once
            // the value is a real number.
            this.fromValue = Float.NaN
            this.toValue = Float.NaN
        }

    override fun update(node: ContentBinder) {
        node.interactionSource = interactionSource
        val checkedDidChange = node.checked != checked

        // Only a change of checked triggers a layout invalidation; the other fields are simply
        // copied.
        if (checkedDidChange) {
            NodeInvalidation.invalidateLayout(node)
        }

        node.checked = checked
        node.animationSpec = animationSpec

        // Each animatable is created once, seeded from the last stored value, and is reused after
        // that.
        if (node.toAnimatable == null && !node.toValue.isNaN()) {
            node.toAnimatable = ChannelFactory.create(node.toValue)
        }
        if (node.fromAnimatable == null && !node.fromValue.isNaN()) {
            node.fromAnimatable = ChannelFactory.create(node.fromValue)
        }
    }

    override fun hashCode(): Int {
        // The hash mixes all three fields that equals compares, so equal elements produce equal
        // hashes.
        var result = interactionSource.hashCode() * 31
        result = HashUtil.mix(result, 31, checked)
        result = animationSpec.hashCode() + result
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThumbElement) return false

        if (interactionSource != other.interactionSource) return false
        if (checked != other.checked) return false
        if (animationSpec != other.animationSpec) return false

        return true
    }

    override fun toString(): String =
        "ThumbElement(interactionSource=" + interactionSource + ", checked=" + checked +
            ", animationSpec=" + animationSpec + ")"
}
