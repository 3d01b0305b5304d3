/*
 * Copies animation, enter, exit and transform state onto a VeilModifierNode at creation and on
 * every update. transition is never copied to the node and only takes part in the generated equals
 * and hashCode.
 */
package unnamed

internal data class VeilModifierElement(
    val transition: ExecutionState,
    val veilAnimation: AnimationSpec,
    val enter: Transition,
    val exit: Transition2,
    val mutableTransformState: StateValue,
) : ModifierNodeElement2() {
    override fun create(): ModifierNode {
        return VeilModifierNode().also {
            it.veilAnimation = veilAnimation
            it.enter = enter
            it.exit = exit
            it.mutableTransformState = mutableTransformState
        }
    }

    override fun update(node: ModifierNode) {
        val veilNode = node as VeilModifierNode
        veilNode.veilAnimation = veilAnimation
        veilNode.enter = enter
        veilNode.exit = exit
        veilNode.mutableTransformState = mutableTransformState
    }
}
