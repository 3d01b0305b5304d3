/*
 * Function2 that renders a composable when invoked with a Composer. Which constructor built it
 * fixes kind: the modifier-first one sets 0, the enabled-first one sets 1. On each call, invoke()
 * merges bit 0 into the stored flags, runs the result through Icons.updateChangedFlags, and passes
 * it with the brush, composer, modifier and enabled flag to Composables.render for kind 0 or
 * AnimationUtils2.render otherwise.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ComposableLambdaInvoker implements Function2 {
    public final int kind;
    public final Modifier2 modifier;
    public final BrushSpec brush;
    public final boolean enabled;
    public final int flags;

    public ComposableLambdaInvoker(final Modifier2 modifier, final BrushSpec brush, final boolean enabled, final int flags) {
        this.kind = 0;
        this.modifier = modifier;
        this.brush = brush;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changed) {
        final Composer composer = (Composer) composerArg;
        ((Integer) changed).getClass();
        switch (this.kind) {
            case 0: {
                // Bit 0 is always set before the update, so stored flags of 4 go in as 5 and 5
                // stays 5.
                Composables.render(Icons.updateChangedFlags(this.flags | 0x1), this.brush, composer, this.modifier, this.enabled);
                return Unit.INSTANCE;
            }
            default: {
                AnimationUtils2.render(Icons.updateChangedFlags(this.flags | 0x1), this.brush, composer, this.modifier, this.enabled);
                return Unit.INSTANCE;
            }
        }
    }

    public ComposableLambdaInvoker(final boolean enabled, final BrushSpec brush, final Modifier2 modifier, final int flags) {
        this.kind = 1;
        this.enabled = enabled;
        this.brush = brush;
        this.modifier = modifier;
        this.flags = flags;
    }
}
