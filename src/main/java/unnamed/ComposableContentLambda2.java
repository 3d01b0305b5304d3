/*
 * Two-argument composable body that renders a PaymentInfo as text in a fixed colour through
 * TextComponents.renderText when the UiComposer asks for rendering, and otherwise skips the group.
 * Both the composer and an int flag mask arrive as untyped arguments, and every path returns
 * UnitValue.INSTANCE.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ComposableContentLambda2 implements Function2 {
    /**
     * Picks the switch branch in invoke; branch 0 and the default branch run the same code, so any
     * int gives the same output.
     */
    public final int variant;
    public final PaymentInfo $localText;
    public final long $textColor;

    public ComposableContentLambda2(PaymentInfo paymentInfo, long j, int i) {
        this.variant = i;
        this.$localText = paymentInfo;
        this.$textColor = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        UnitValue unit = UnitValue.INSTANCE;
        switch (i) {
            case 0:
                UiComposer composer = (UiComposer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The flag mask is split for shouldRender: its low bit, and whether its low two
                // bits differ from 2; for example, a mask of 2 yields (0, false).
                if (composer.shouldRender(intValue & 1, (intValue & 3) != 2)) {
                    TextComponents.renderText(this.$localText, null, null, this.$textColor, composer, 8, 4);
                } else {
                    // When rendering is not wanted, the composer skips this group instead of
                    // emitting text.
                    composer.skipGroup();
                }
                return unit;
            default:
                UiComposer composer2 = (UiComposer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldRender(intValue2 & 1, (intValue2 & 3) != 2)) {
                    TextComponents.renderText(this.$localText, null, null, this.$textColor, composer2, 8, 4);
                } else {
                    composer2.skipGroup();
                }
                return unit;
        }
    }
}
