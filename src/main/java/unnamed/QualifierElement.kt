/*
 * Modifier element that gives a QualifierNode its CoroutineScopeOwner, both on creation and on
 * every update, without comparing the old and new owner. Elements are equal only when they hold
 * the same owner instance.
 */
package unnamed

internal class QualifierElement(val qualifier: CoroutineScopeOwner) : ModifierElement() {
    override fun create(): ModifierNode {
        return QualifierNode().apply { this.qualifier = this@QualifierElement.qualifier }
    }

    override fun update(modifierNode: ModifierNode?) {
        (modifierNode as QualifierNode).qualifier = qualifier
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QualifierElement) return false
        return qualifier === other.qualifier
    }

    override fun hashCode(): Int {
        return qualifier.hashCode()
    }
}
