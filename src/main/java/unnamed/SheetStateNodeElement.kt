/*
 * Describes a SheetStateNode by a sheet state, options, a layout state and an expanded flag.
 * update always copies the first two. It invalidates the node only when the layout state is a
 * different instance or the expanded flag changes, and in the latter case it calls
 * onExpandedChanged first. equals compares sheetState and layoutState by identity and options
 * structurally.
 */
package unnamed

internal class SheetStateNodeElement(val sheetState: BrushSpec, val options: SheetOptions, val layoutState: LayoutState, val expanded: Boolean) : ModifierNodeElement<SheetStateNode>() {
    override fun create(): SheetStateNode {
        return SheetStateNode(
            sheetState = sheetState,
            options = options,
            layoutState = layoutState,
            expanded = expanded
        )
    }
    override fun update(node: SheetStateNode) {
        node.sheetState = sheetState
        node.options = options
        // Identity, not equality, decides whether a new layout state triggers invalidation.
        if (node.layoutState !== layoutState) {
            node.layoutState = layoutState
            AtomicUpdaterBase.invalidate(node)
        }
        if (node.expanded != expanded) {
            node.expanded = expanded
            // This runs after the new value is stored, so it sees the updated flag.
            node.onExpandedChanged()
            AtomicUpdaterBase.invalidate(node)
        }
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is SheetStateNodeElement
                && sheetState === other.sheetState
                && options == other.options
                && layoutState === other.layoutState
                && expanded == other.expanded
    }
    override fun hashCode(): Int {
        var result = sheetState.hashCode() * 31
        result = (options.hashCode() + result) * 31
        result = ((layoutState.hashCode() + result) * 31 + expanded.hashCode()) * 31
        return false.hashCode() + result
    }
}
