/*
 * Placement step for one row of measured items: it positions each item from startIndex up to
 * endIndex inside the given PlacementScope. Each item is aligned within sizeHint by its own
 * alignment or the row default, then shifted by the row's start offset. indexMap supplies the
 * other coordinate for each item.
 */
package unnamed;

public final class RowLayoutAction implements FlowCollector {
    public final int[] offsets;
    public final int offsetIndex;
    
    public final int startIndex;
    public final int endIndex;
    public final MeasuredItem[] items;
    
    public final RowArrangement context;
    public final int sizeHint;
    public final LayoutDirectionMode policy;
    public final int[] indexMap;

    public RowLayoutAction(int[] offsets, int offsetIndex, int startIndex, int endIndex, MeasuredItem[] items, RowArrangement context, int sizeHint, LayoutDirectionMode policy, int[] indexMap) {
        this.offsets = offsets;
        this.offsetIndex = offsetIndex;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.items = items;
        this.context = context;
        this.sizeHint = sizeHint;
        this.policy = policy;
        this.indexMap = indexMap;
    }

    @Override
    public final Object invoke(Object object) {
        PlacementScope placeRow = (PlacementScope) object;
        // A null offsets array means the row starts at 0. Otherwise offsetIndex picks this row's
        // entry.
        int currentX = offsets != null ? offsets[offsetIndex] : 0;
        
        for (int i = startIndex; i < endIndex; i++) {
            MeasuredItem item = items[i];
            Object parentData = item.getParentData();
            RowItemData itemData = (RowItemData) (parentData instanceof RowItemData ? parentData : null);
            AxisAlignment alignment = itemData != null ? itemData.alignment : null;
            // Items without their own alignment use the row's default.
            if (alignment == null) {
                alignment = context.defaultAlignment;
            }
            
            // The same currentX is added to every item. For example, sizeHint 40, an item size of
            // 10 and a centering alignment would give 15 + currentX.
            int intValue = alignment.align(sizeHint, item.crossAxisSize(), policy) + currentX;
             
            // indexMap is indexed from 0 relative to startIndex, so it needs at least endIndex -
            // startIndex entries. For start 2 and end 5, it reads entries 0 to 2.
            PlacementScope.place(placeRow, item, indexMap[i - startIndex], intValue);
        }
        return Unit.INSTANCE;
    }

}
