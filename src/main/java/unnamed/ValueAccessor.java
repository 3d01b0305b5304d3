/*
 * Implements four kinds of composition step, one shared instance per kind, that create, insert or
 * store values. process reads its arguments from the pool, writes slots through the SlotWriter,
 * inserts nodes through the NodeApplier and records remembered and forgotten holders in the
 * RememberDispatcher; createStage exposes the SourceLocation of the two node kinds.
 */
package unnamed;

public final class ValueAccessor extends AbstractStage {
    public final int kind;

    /**
     * The two counts equal what each kind reads in process: kinds 0 and 2 read one int and two
     * objects, kinds 1 and 3 one int and one object.
     */
    public static final ValueAccessor STORE_COMPUTED = new ValueAccessor(1, 2, 0);
    public static final ValueAccessor LOAD = new ValueAccessor(1, 1, 1);
    public static final ValueAccessor STORE_WITH_VALUE = new ValueAccessor(1, 2, 2);
    public static final ValueAccessor STORE_ARGUMENT = new ValueAccessor(1, 1, 3);

    public ValueAccessor(int inputFlowCount, int outputFlowCount, int kind) {
        super(inputFlowCount, outputFlowCount);
        this.kind = kind;
    }

    @Override
    public SourceLocation createStage(OperationArguments inputPool) {
        // Kinds 0 and 1 return the SourceLocation from the same object index process reads it
        // from; kinds 2 and 3 defer to the base class.
        if(this.kind == 0) {
            return (SourceLocation) inputPool.getObject(1);
        }
        if(this.kind == 1) {
            return (SourceLocation) inputPool.getObject(0);
        }
        return super.createStage(inputPool);
    }

    @Override
    public final void process(OperationArguments inputPool, NodeApplier nextScope, SlotWriter resultProcessor, RememberDispatcher switchTable, OperationContext timestamp) {
        switch(this.kind) {
            case 0:
                // create the value, store it at the anchored group and insert it
                BrushSpec spec = (BrushSpec)inputPool.getObject(0);
                SourceLocation loc0 = (SourceLocation)inputPool.getObject(1);
                int brushId = inputPool.getInt(0);

                Object val4 = spec.invoke();

                // getClass throws on a null location before anchorIndex uses it.
                loc0.getClass();
                // The value is stored at the anchored group before insertion, the same place kind
                // 1 reads a node from with nodeAt.
                resultProcessor.updateNode(resultProcessor.anchorIndex(loc0), val4);

                nextScope.insertTopDown(brushId, val4);
                nextScope.down(val4);

                return;
            case 1:
                // insert the value already stored at the anchored group
                SourceLocation loc1 = (SourceLocation)inputPool.getObject(0);
                int brushId1 = inputPool.getInt(0);

                // up runs before the node is read and inserted bottom-up, the reverse of kind 0's
                // insert followed by down.
                nextScope.up();
                Object val = resultProcessor.nodeAt(resultProcessor.anchorIndex(loc1));
                loc1.getClass();

                nextScope.insertBottomUp(brushId1, val);

                return;
            case 2:
                Object val1 = inputPool.getObject(0);

                SourceLocation loc2 = (SourceLocation)inputPool.getObject(1);
                int brushIndex = inputPool.getInt(0);
                ObjectSet abandonedSet;
                // A holder being stored moves from the abandoning set to the remembering list.
                if(val1 instanceof ObserverHolder) {
                    abandonedSet = (ObjectSet)switchTable.abandoning;
                    abandonedSet.remove((ObserverHolder)val1);
                    ObjectList rememberedList = (ObjectList)switchTable.remembering;
                    rememberedList.add((ObserverHolder)val1);
                }

                int location2 = resultProcessor.anchorIndex(loc2);
                // set returns the value previously held in that slot, which is handled below.
                Object old = resultProcessor.set(location2, brushIndex, val1);

                // the replaced value is forgotten or released
                if(old instanceof ObserverHolder) {
                    ObserverHolder previousHolder = (ObserverHolder)old;
                    switchTable.forgetting(previousHolder);
                } else if(old instanceof ComposerScope){
                    ((ComposerScope)old).release();
                }

                return;
            default:
                Object val2 = inputPool.getObject(0);

                int brushId2 = inputPool.getInt(0);
                if(val2 instanceof ObserverHolder) {
                    ObjectSet abandonedObjects = (ObjectSet)switchTable.abandoning;
                    abandonedObjects.remove((ObserverHolder)val2);
                    ObjectList rememberedObjects = (ObjectList)switchTable.remembering;
                    rememberedObjects.add((ObserverHolder)val2);
                }

                // Unlike kind 2, the slot is in the writer's current group rather than an anchored
                // one; the old value is handled the same way.
                Object old1 = resultProcessor.set(resultProcessor.currentGroup, brushId2, val2);

                if(old1 instanceof ObserverHolder) {
                    ObserverHolder replacedHolder = (ObserverHolder)old1;
                    switchTable.forgetting(replacedHolder);
                } else if(old1 instanceof ComposerScope){
                    ((ComposerScope)old1).release();
                }

                return;
        }
    }
}
