/*
 * Wraps a PrefetchState in a modifier element that creates a TraversablePrefetchStateNode holding
 * that state. Equality and hash code depend only on the state, so elements with equal states count
 * as the same.
 */
package unnamed

internal class TraversablePrefetchStateElement(
    private val prefetchState: PrefetchState
) : ModifierNodeElement<TraversablePrefetchStateNode>() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TraversablePrefetchStateElement) return false

        if (prefetchState != other.prefetchState) return false

        return true
    }

    override fun hashCode(): Int {
        return prefetchState.hashCode()
    }

    override fun create(): TraversablePrefetchStateNode {
        return TraversablePrefetchStateNode().also { it.prefetchState = prefetchState }
    }

    /**
     * Puts the new state into the existing node instead of creating a new node.
     */
    override fun update(node: TraversablePrefetchStateNode) {
        node.prefetchState = prefetchState
    }

    override fun toString(): String {
        return "TraversablePrefetchStateModifierElement(prefetchState=$prefetchState)"
    }
}
