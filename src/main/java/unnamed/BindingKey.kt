/*
 * Key that BindingNode instances are built from and refreshed with: g builds a new node from key,
 * options and mode, and h copies the same three values onto an existing node. Equality needs an
 * equal key and equal options but the very same mode instance, and hashCode mixes all three.
 */
package unnamed

internal class BindingKey(
    @JvmField val key: BindingTarget,
    @JvmField val options: BindingOptions,
    @JvmField val mode: BindingMode
) : gi5() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BindingKey) {
            return false
        } else {
            val thisKey = this.key
            val theirKey = other.key
            if (thisKey == theirKey && this.options == other.options) return this.mode === other.mode
        }
        return false
    }

    override fun g(): ai5 {
        val node = BindingNode()
        node.key = key
        node.options = options
        node.mode = mode
        return node
    }

    override fun h(ai: ai5) {
        val node = ai as BindingNode
        node.key = key
        node.options = options
        node.mode = mode
    }

    override fun hashCode(): Int {
        return this.mode.hashCode() + (HashUtil.combine((this.options.hashCode() + (this.key.hashCode() * 31)) * 31, 31, false))
    }
}
