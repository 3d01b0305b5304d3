/*
 * Compose modifier element that carries three item-animation specs into a
 * LazyLayoutAnimateItemNode. create copies them into a fresh node, and update overwrites them on
 * an existing node. The fade specs may be null; the placement spec may not.
 */
package unnamed

internal class LazyLayoutAnimateItemElement(
    val fadeInSpec: Job2?,
    val placementSpec: RunnableJob,
    val fadeOutSpec: Job2?
) : ModifierNodeElement<ModifierNode>() {

    override fun create(): ModifierNode = LazyLayoutAnimateItemNode().apply {
        this.fadeInSpec = this@LazyLayoutAnimateItemElement.fadeInSpec
        this.placementSpec = this@LazyLayoutAnimateItemElement.placementSpec
        this.fadeOutSpec = this@LazyLayoutAnimateItemElement.fadeOutSpec
    }

    override fun update(node: ModifierNode) {
        (node as LazyLayoutAnimateItemNode).apply {
            this.fadeInSpec = this@LazyLayoutAnimateItemElement.fadeInSpec
            this.placementSpec = this@LazyLayoutAnimateItemElement.placementSpec
            this.fadeOutSpec = this@LazyLayoutAnimateItemElement.fadeOutSpec
        }
    }

    /**
     * Elements with equal specs compare equal, which lets Compose skip update on recomposition.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is LazyLayoutAnimateItemElement) return false

        if (fadeInSpec != other.fadeInSpec) return false
        if (placementSpec != other.placementSpec) return false
        if (fadeOutSpec != other.fadeOutSpec) return false

        return true
    }

    /**
     * Combines the three spec hashes with the multiplier 31, counting a null spec as 0; with both
     * fades null and a placement hash of h, the result is 31h.
     */
    override fun hashCode(): Int {
        var result = fadeInSpec?.hashCode() ?: 0
        result = 31 * result + placementSpec.hashCode()
        result = 31 * result + (fadeOutSpec?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LazyLayoutAnimateItemElement(" +
                "fadeInSpec=$fadeInSpec, " +
                "placementSpec=$placementSpec, " +
                "fadeOutSpec=$fadeOutSpec" +
                ")"
    }
}
