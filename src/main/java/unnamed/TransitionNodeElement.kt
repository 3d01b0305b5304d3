/*
 * Creates a TransitionNode from onSelect and key and reapplies both to the node on update.
 */
package unnamed

internal class TransitionNodeElement(
    val onSelect: BrushSpec,
    val key: TransitionKey?,
) : ModifierNodeElement2() {

    override fun create(): ModifierNode =
        TransitionNode(onSelect, key)

    override fun update(node: ModifierNode) {
        val targetNode = node as TransitionNode

        val isNodeReset = !targetNode.isAttached
        targetNode.applyTransition(
            targetKey = key, currentKey = null, isStack = false,
            cornerRadius = true, enter = null, exit = null, onSelect = onSelect,
        )

        // A node that was detached when update began is restarted with false and then true after
        // the transition is applied.
        if (isNodeReset) {
            targetNode.restart(false)
            targetNode.restart(true)
        }
    }

    /**
     * Equality needs equal keys and the very same onSelect instance, so an equal but distinct
     * onSelect object compares unequal.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other == null -> false
        other !is TransitionNodeElement -> false
        !Objects2.equals(key, other.key) -> false
        onSelect !== other.onSelect -> false
        else -> true
    }

    override fun hashCode(): Int {
        val result = HashUtil.combine((key?.hashCode() ?: 0) * 961, 31, false)
        val onSelectResult = HashUtil.combine(result, 29791, true)
        return true.hashCode() + (onSelect.hashCode() + onSelectResult) * 923521
    }
}
