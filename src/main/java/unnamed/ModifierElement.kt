/*
 * Describes a modifier element by key, mode, two flags and an optional extra. create builds an
 * AccessibilityNodeInfoModifierNodeElement from these values, and update pushes them into an
 * existing node, passing null for its first three parameters.
 */
package unnamed

internal class ModifierElement(
    val key: ElementKey,
    val mode: ElementMode,
    val enabled: Boolean,
    val visible: Boolean,
    val extra: ElementExtra?,
) : ModifierElementBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ModifierElement) return false
        if (key != other.key) return false
        // Mode is compared by reference, so two distinct mode objects never match even if they are
        // equal by value.
        if (mode !== other.mode) return false
        if (enabled != other.enabled) return false
        if (visible != other.visible) return false
        return extra == other.extra
    }
    override fun create(): ModifierNodeBase =
        AccessibilityNodeInfoModifierNodeElement(null, null, null, extra, mode, key, enabled, visible)
    override fun hashCode(): Int {
        val r = key.hashCode() * 31
        // The hash is built from the same five values equals checks, so equal elements hash alike.
        val mixed = HashUtil.mixBoolean(HashUtil.mixBoolean((mode.hashCode() + r) * 961, 31, enabled), 961, visible)
        return (mixed + (extra?.hashCode() ?: 0)) * 31
    }
    override fun update(node: ModifierNodeBase) {
        (node as AccessibilityNodeInfoModifierNodeElement).updateParameters(null, null, null, extra, mode, key, enabled, visible)
    }
}
