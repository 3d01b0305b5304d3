/*
 * A modifier element that sets its node's zIndex to 1. Having no varying state, all instances hash
 * alike and compare equal.
 */
package unnamed

class ZIndexElement : ModifierNodeElement<ZIndexNode>() {
    override fun create(): ZIndexNode = ZIndexNode().also {
        it.zIndex = 1f
    }

    override fun update(node: ZIndexNode) {
        node.zIndex = 1f
    }

    override fun hashCode(): Int = 1f.hashCode()

    override fun equals(other: Any?): Boolean {
        return this === other || other is ZIndexElement && 1f.compareTo(1f) == 0
    }

    override fun toString(): String {
        return "ZIndexElement(zIndex=1.0)"
    }
}
