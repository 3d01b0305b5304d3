/*
 * Immutable set of nine node settings that works as a NodeElement for ConfigNode. create builds a
 * new node from the fields, and update copies the same fields onto an existing node. equals and
 * hashCode compare snapshots by these fields.
 */
package unnamed

internal class ConfigSnapshot(
    val state: ExecutionState,
    val firstCallback: NodeCallback?,
    val secondCallback: NodeCallback?,
    val thirdCallback: NodeCallback?,
    val modifierNode: ModifierNode,
    val valueHolder: ValueHolder,
    val mode: NodeMode,
    val alignment: Alignment2,
    val config: NodeConfig
) : NodeElement<ConfigNode>() {
    /**
     * state, mode and alignment must be the very same instances. The other fields use their own
     * equals, and a null callback matches only null.
     */
    override fun equals(other: Any?): Boolean {
        return other is ConfigSnapshot
                && other.state === state
                && other.firstCallback == firstCallback
                && other.secondCallback == secondCallback
                && other.thirdCallback == thirdCallback
                && other.modifierNode == modifierNode
                && other.valueHolder == valueHolder
                && other.mode === mode
                && other.alignment === alignment
                && other.config == config
    }

    override fun create(): ConfigNode {
        return ConfigNode(
            state, firstCallback, secondCallback, thirdCallback,
            modifierNode, valueHolder, mode, alignment, config
        )
    }

    /**
     * Folds the fields with the usual 31 multiplier, counting null callbacks as 0. modifierNode
     * and valueHolder contribute the hash of their value rather than their own.
     */
    override fun hashCode(): Int {
        val i2 = (((state.hashCode() * 31) + (firstCallback?.hashCode() ?: 0)) * 31) +
                (secondCallback?.hashCode() ?: 0)
        // Example: if state hashes to 1 and both callbacks are null, i2 = (1*31)*31 = 961, then i3
        // = (961*31)*31 = 923521.
        val i3 = ((i2 * 31) + (thirdCallback?.hashCode() ?: 0)) * 31
        val i6 = ((((modifierNode.value.hashCode() + i3) * 31) +
                valueHolder.value.hashCode()) * 31 +
                alignment.hashCode()) * 31
        // mode's hash is added last without a multiplier.
        return mode.hashCode() + (config.hashCode() * 31 + i6)
    }

    /**
     * Overwrites the node's fields in place in the same order create passes them, so the node ends
     * up holding what a fresh create would give it.
     */
    override fun update(node: ConfigNode) {
        node.state = state
        node.firstCallback = firstCallback
        node.secondCallback = secondCallback
        node.thirdCallback = thirdCallback
        node.modifierNode = modifierNode
        node.valueHolder = valueHolder
        node.mode = mode
        node.alignment = alignment
        node.config = config
    }
}
