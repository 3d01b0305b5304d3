/*
 * Builds a ProgressShapeNode from its paddings, timings, four colors, two shapes and progress, and
 * on update copies these into an existing node. Progress is clamped to 0..1 on update, and the
 * node is told about the change only when the clamped value differs from what it holds. Equality
 * and hash add progress to the base class's comparison.
 */
package unnamed

private class ProgressShapeElement(
    override val startPadding: Float,
    override val endPadding: Float,
    override val topPadding: Float,
    val progress: Float,
    override val durationMillis: Long,
    override val delayMillis: Long,
    val startColor: z33,
    val endColor: z33,
    val topColor: z33,
    val bottomColor: z33,
    override val startShape: ed8,
    override val endShape: ed8,
) : ShapeElement<ProgressShapeNode>() {

    override fun g() = ProgressShapeNode(
        progress, startPadding, endPadding, topPadding,
        durationMillis, delayMillis, startColor, endColor, topColor,
        bottomColor, startShape, endShape,
    )

    override fun h(node: ProgressShapeNode) {
        updateNode(node)
        node.startColor = startColor
        node.endColor = endColor
        node.topColor = topColor
        node.bottomColor = bottomColor
        // Progress is kept within [0, 1].
        var clampedProgress = progress
        if (clampedProgress < 0f) {
            clampedProgress = 0f
        }
        if (clampedProgress > 1f) {
            clampedProgress = 1f
        }
        // Example: progress 1.4 clamps to 1. If the node already holds 1, onProgressChanged is
        // skipped.
        if (node.progress == clampedProgress) return
        node.progress = clampedProgress
        node.onProgressChanged()
    }

    override fun equals(other: Any?): Boolean {
        if (!super.equals(other)) return false
        if (other !is ProgressShapeElement) return false
        return progress == other.progress
    }

    override fun hashCode(): Int = super.hashCode() * 31 + progress.hashCode()
}
