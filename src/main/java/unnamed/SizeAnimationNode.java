/*
 * Layout modifier node that measures its child and asks sizeProvider for a target size and value,
 * given the measured size and the constraints. When the target differs from the current scope, it
 * updates AnimatedSizeState, and it then lays the child out at its measured size. animationStarted
 * lets a lookahead pass run this update only until the flag is set, and onReset clears it.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class SizeAnimationNode extends ModifierNode implements LayoutModifierNode {
    public PendingAnimation pendingAnimation;
    public AnimatedSizeState lookaheadState;
    public boolean animationStarted;
    public Function2 sizeProvider;

    @Override
    public final void onReset() {
        this.animationStarted = false;
    }

    @Override
    public final MeasureResult measure(MeasureScope $this$measure, Measurer measurer, long constraints) {
        final Placeable placeable = measurer.measure(constraints);
        boolean lookingAhead = $this$measure.isLookingAhead();
        boolean started = true;
        if (!lookingAhead || !animationStarted) {
            // width in the high 32 bits, height in the low 32 bits
            long size = (long) placeable.width << 32 | placeable.height & 0xffffffffL;
            KeyValuePair tos = (KeyValuePair) this.sizeProvider.invoke(new PackedSize(size), new ConstraintsValue(constraints));
            SizeValue targetSize = (SizeValue) tos.first;
            Object targetValue = tos.second;
            AnimatedSizeState aScope = this.lookaheadState;
            SizeValue currentScope = aScope.currentScope();
            MutableBooleanState pendingSizeChange = aScope.pendingFlag;
            if (!Intrinsics.areEqual(currentScope, targetSize)) {
                ((StateValue) aScope.sizeState).setValue(targetSize);
                ScopeRegistry cycleScope = aScope.registry;
                CompletionSignal cs = cycleScope.signal;
                // tryLock means a measure pass never waits: when the signal is held, the target
                // value is parked in pendingFlag instead of being applied.
                boolean available = cycleScope.signal.tryLock();
                if (available) {
                    try {
                        ModifierTarget anim = aScope.target;
                        float anim2 = aScope.currentScope().measureFloat(targetValue);
                        // A NaN measurement skips applying to the target and leaves pendingFlag
                        // unchanged.
                        if (!Float.isNaN(anim2)) {
                            ModifierTarget.apply(anim, anim2);
                            ((StateValue) pendingSizeChange).setValue(null);
                        }
                        aScope.updateValue(targetValue);
                        ((StateValue) aScope.valueState).setValue(targetValue);
                    } finally {
                        // Unlocking in finally frees the signal even if applying or updating
                        // throws.
                        cs.unlock(null);
                    }
                }
                if (!available) {
                    ((StateValue) pendingSizeChange).setValue(targetValue);
                }
            }
            this.animationStarted = true;
        }
        this.animationStarted = !$this$measure.isLookingAhead() && !animationStarted ? false : started;
        // The reported size is the child's own measured width and height, whatever target was
        // chosen, and LayoutBlock does the placing.
        return $this$measure.layout(placeable.width, placeable.height, LayoutUtils.ALIGNMENT_DEFAULT, new LayoutBlock($this$measure, this, placeable, 10));
    }
}
