/*
 * Inserts one value into the slot storage of the group an anchor points to, placing it at the data
 * index of the group right after the anchored one. This only works while the writer is not
 * inserting. The writer's current slot window is moved to the insertion point and then put back,
 * shifted if the insert came before it.
 */
package unnamed;

public final class AppendSlotOp extends AbstractStage {
    public static final AppendSlotOp INSTANCE = new AppendSlotOp(0, 2, 1);

    public AppendSlotOp(int first, int second, int third) {
        super(first, second, third);
    }

    @Override
    public final void apply(OperationArgs args, NodeApplier applier, SlotTableWriter writer, RememberTracker rememberTracker, OperationContext context) {
        SourceLocation sourceLocation = (SourceLocation) args.getObject(0);
        Object slotValue = args.getObject(1);
        // A remember-observer value is added to both the remembering list and the abandoning set
        // before it is stored.
        if (slotValue instanceof RememberObserverHolder) {
            RememberObserverHolder observerHolder = (RememberObserverHolder) slotValue;
            ((ObserverList) rememberTracker.remembering).add(observerHolder);
            ((ObserverSet) rememberTracker.abandoning).add(observerHolder);
        }
        if (writer.insertCount != 0) {
            ComposeErrors.runtimeError("Can only append a slot if not current inserting");
        }
        int currentSlot = writer.currentSlot;
        int currentSlotEnd = writer.currentSlotEnd;
        int anchorIndex = writer.anchorIndex(sourceLocation);
        int[] groups = writer.groups;
        int slotIndex = writer.dataIndex(writer.groupIndexToAddress(anchorIndex + 1), groups);
        writer.currentSlot = slotIndex;
        writer.currentSlotEnd = slotIndex;
        writer.insertSlots(1, anchorIndex);
        // Inserting before the saved position shifts it by one
        if (currentSlot >= slotIndex) {
            // For example, a saved slot of 7 with an insert at 5 becomes 8, while a saved slot of
            // 3 stays at 3.
            currentSlot++;
            currentSlotEnd++;
        }
        writer.slots[slotIndex] = slotValue;
        writer.currentSlot = currentSlot;
        writer.currentSlotEnd = currentSlotEnd;
    }
}
