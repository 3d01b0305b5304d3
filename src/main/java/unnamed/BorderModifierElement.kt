/*
 * Builds and refreshes a StretchOverscrollEffect node from the element's four fields. create
 * copies them into a new node, and update rewrites them on an existing node, with canStretch
 * always set to true.
 */
package unnamed

data class BorderModifierElement(
    val visible: Boolean,
    val shape: BrushSpec,
    val border: Border,
    val size: Float
) : NodeElement<StretchOverscrollEffect>() {
    override fun create(): StretchOverscrollEffect {
        return StretchOverscrollEffect(
            visible = visible,
            shape = shape,
            border = border,
            size = size
        )
    }

    override fun update(node: StretchOverscrollEffect) {
        node.onReleaseCallback = shape
        node.canStretch = true
        node.spec = border
        node.stretchFactor = size
        // The coroutine is relaunched only when isDisabled actually changes, so repeated updates
        // with the same visible value do not start it again.
        if (node.isDisabled != visible) {
            node.isDisabled = visible
            CoroutineDelays.launch(node.coroutineScope, null, null, StretchCoroutine(node, null, 2), 3)
        }
    }

    override fun hashCode(): Int {
        val primeHash = HashUtil.combine(visible.hashCode() * 31, 31, true)
        val shapeHash = (shape.hashCode() + primeHash) * 31
        val borderHash = (border.hashCode() + shapeHash) * 31
        return size.hashCode() + borderHash
    }
}
