/*
 * Creates a MutableSavedState node that holds the callback. On update the node is reset only when
 * the callback differs. Equality and hash follow the callback, so elements built with the same
 * callback compare equal.
 */
package unnamed

internal class StateHolderSaver(private val value: ModPageCallback) : ModifierNodeElement<MutableSavedState>()
 {
    override fun create(): MutableSavedState {
        val node = MutableSavedState()
        node.value = value
        return node
    }

    override fun update(node: MutableSavedState) {
        if (node.value != value) {
            node.reset()
            node.value = value
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StateHolderSaver) return false
        return other.value == value
    }

    override fun hashCode(): Int = value.hashCode() * 31
}
