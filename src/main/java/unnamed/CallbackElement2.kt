/*
 * Element that creates a CallbackNode and, on update, copies interactionSource and onClick into
 * the existing node.
 */
package unnamed

internal class CallbackElement2(
    val interactionSource: InteractionKey,
    val onClick: (Any?, Any?) -> Any?,
    val key: Any,
) : NodeElement<CallbackNode>() {
    override fun create(): CallbackNode {
        return CallbackNode().apply {
            this.interactionSource = this@CallbackElement2.interactionSource
            this.onClick = this@CallbackElement2.onClick
        }
    }

    override fun update(node: CallbackNode) {
        with(node) {
            this.interactionSource = this@CallbackElement2.interactionSource
            this.onClick = this@CallbackElement2.onClick
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || CallbackElement2::class.java != other.javaClass) return false
        other as CallbackElement2
        // onClick is left out, so elements that differ only in their lambda are equal;
        // interactionSource must be the same instance.
        return interactionSource === other.interactionSource && key == other.key
    }

    override fun hashCode(): Int {
        // Hashes only the fields that equals compares, with a constant false.hashCode() mixed in
        // between them.
        val result = (interactionSource.hashCode() * 31 + false.hashCode()) * 31
        return key.hashCode() + result
    }
}
