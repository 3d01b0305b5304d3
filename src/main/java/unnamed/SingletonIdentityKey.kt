package unnamed

import androidx.compose.ui.node.ModifierNodeElement

/**
 * Singleton modifier element that is only equal to itself.
 */
internal object SingletonIdentityKey : ModifierNodeElement<SingletonKeyNode>() {

    override fun create(): SingletonKeyNode = SingletonKeyNode()

    /**
     * The node holds no state, so there is nothing to update.
     */
    override fun update(newState: SingletonKeyNode) {}

    /**
     * Identity equality: since this is a singleton object, `this === other` only matches itself.
     */
    override fun equals(other: Any?): Boolean = other === this

    /**
     * Any fixed constant works, since only this one instance ever compares equal.
     */
    override fun hashCode(): Int = 1019320052
}
