/*
 * Composes one child inside a layer driven by a float animation that runs between 1 when a
 * transition's value equals key and 0 otherwise. Each call reads the current value, derives the
 * target and segment values through remembered derived states, and builds the animation from a
 * spec made from slot. It then emits a box-style layout node whose modifier applies a layer block
 * built from that animation. Inside that node, the content is invoked with the key.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda extends ArityLambda implements Function2 {
    public ComposeContentLambda(ExecutionState state, Job2 slot, Object key, CacheConfig2 content) {
        this.state = state;
        this.slot = slot;
        this.key = key;
        this.content = content;
        super(2);
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final UiComposer composer = (UiComposer) p1;
        final int intValue = ((Number) p2).intValue();
        final Integer zero = 0;
        // Bit 0 of p2, and whether its low two bits differ from 2, are passed to shouldExecute to
        // decide whether the body runs. For example, p2 = 2 gives (0, false) and p2 = 3 gives (1,
        // true). When the body doesn't run, skipToGroupEnd passes over this group.
        if (composer.shouldExecute(intValue & 0x1, (intValue & 0x3) != 0x2)) {
            final SpecFactory specFactory = new SpecFactory(this.slot, 0);
            final FunctionPair converter = VectorConverters.floatConverter;
            final ExecutionState state = this.state;
            final boolean seeking = state.isSeeking();
            final StateHolder holder = state.holder;
            final SentinelValue empty = ComposerSentinels.EMPTY;
            Object current;
            // Outside seeking, the holder's value is remembered and recomputed only when state has
            // changed or nothing is stored yet. While seeking, the value is read directly on every
            // call, inside an empty group.
            if (!seeking) {
                composer.startReplaceGroup(0x6355F3F0);
                final boolean changed = composer.changed(state);
                current = composer.rememberedValue();
                if (changed || current == empty) {
                    final SnapshotFrame snapshot = RuntimeSupport.currentSnapshot();
                    UnaryCallback observer;
                    if (snapshot != null) {
                        observer = snapshot.readObserver();
                    } else {
                        observer = null;
                    }
                    // The read runs inside the frame returned by enterNonObservable. The finally
                    // block restores the previous frame and read observer even if currentValue
                    // throws.
                    final SnapshotFrame previous = RuntimeSupport.enterNonObservable(snapshot);
                    try {
                        current = holder.currentValue();
                    } finally {
                        RuntimeSupport.restoreNonObservable(snapshot, previous, observer);
                    }
                    composer.updateRememberedValue(current);
                }
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(0x6359D50D);
                composer.endGroup(false);
                current = holder.currentValue();
            }
            composer.startReplaceGroup(0x521FA3C7);
            final Object key = this.key;
            // The float is 1.0f when the current value equals key and 0.0f otherwise; for example,
            // current "A" with key "A" gives 1.0f.
            final float initial = ObjectEquality.areEqual(current, key) ? 1.0f : 0.0f;
            composer.endGroup(false);
            final Float initialValue = initial;
            final boolean targetChanged = composer.changed(state);
            Object targetState = composer.rememberedValue();
            // Derived states are remembered per state object: a new one is built only when state
            // changes or the slot still holds the empty sentinel.
            if (targetChanged || targetState == empty) {
                targetState = androidx.compose.runtime.d.d(new TransitionValueLambda(state, 4));
                composer.updateRememberedValue(targetState);
            }
            final Object target = ((StateValue) targetState).getValue();
            composer.startReplaceGroup(0x521FA3C7);
            final float targetFloat = ObjectEquality.areEqual(target, key) ? 1.0f : 0.0f;
            composer.endGroup(false);
            final Float targetValue = targetFloat;
            final boolean segmentChanged = composer.changed(state);
            Object segmentState = composer.rememberedValue();
            if (segmentChanged || segmentState == empty) {
                segmentState = androidx.compose.runtime.d.d(new TransitionValueLambda(state, 5));
                composer.updateRememberedValue(segmentState);
            }
            // The animation spec comes from specFactory applied to the segment value.
            // floatConverter lets the animation run from initialValue to targetValue.
            final TransitionAnimationState animation = TransitionAnimations.createAnimation(state, initialValue, targetValue,
                    (Job2) specFactory.invoke(((StateValue) segmentState).getValue(), composer, zero), converter, composer, 0);
            final boolean animationChanged = composer.changed(animation);
            Object layerBlock = composer.rememberedValue();
            // The layer block is rebuilt only when a different animation object is produced, so
            // recompositions with the same animation reuse it.
            if (animationChanged || layerBlock == empty) {
                layerBlock = new LayerBlock(animation, 5);
                composer.updateRememberedValue(layerBlock);
            }
            final UnaryCallback block = (UnaryCallback) layerBlock;
            final Modifier2 modifier = ComposeHelper.withLayer(ModifierCompanion.DEFAULT, block);
            final MeasureRule measureRule = BoxLayout.measurePolicy(Alignments.DEFAULT_ALIGNMENT, false);
            final int hashCode = Long.hashCode(composer.compoundKeyHash);
            final CompositionLocals locals = composer.currentLocals();
            final Modifier2 materialized = ChannelFactory.materializeModifier(composer, modifier);
            UiNodeFactory.COMPANION.getClass();
            // A new node is created while inserting; otherwise the existing node is reused. The
            // setters then apply measure policy, locals, key hash and modifier before the content
            // runs, and endGroup(true) closes the node.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(UiNodes.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, measureRule, NodeSetters.SET_MEASURE_POLICY);
            NodeUpdater.set(composer, locals, NodeSetters.SET_LOCALS);
            NodeUpdater.setKeyHash(composer, hashCode);
            NodeUpdater.update(composer);
            NodeUpdater.set(composer, materialized, NodeSetters.SET_MODIFIER);
            this.content.invoke(key, composer, zero);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    public final ExecutionState state;
    public final CacheConfig2 content;
    public final Job2 slot;
    public final Object key;
}
