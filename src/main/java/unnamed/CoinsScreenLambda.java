/*
 * Adapts a two-argument function call into a call to AppStateHolder.periodOption. It forwards the
 * seven values captured at construction, followed by the composer. The constructor's trailing
 * defaults argument is accepted but never stored.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import ru.valronor.feature.coins_page.domain.CoinsScreenContent;

public final class CoinsScreenLambda implements Function2 {
    public final int flags;
    public final CoinsScreenContent.PeriodUnit periodUnit;
    public final int count;
    public final boolean enabled;
    public final Alignment2 state;
    public final boolean visible;
    public final Modifier2 modifier;

    public CoinsScreenLambda(int flags, CoinsScreenContent.PeriodUnit periodUnit, int count, boolean enabled, Alignment2 state, boolean visible, Modifier2 modifier, int defaults) {
        this.flags = flags;
        this.periodUnit = periodUnit;
        this.count = count;
        this.enabled = enabled;
        this.state = state;
        this.visible = visible;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument must be a UiComposer, or the cast throws ClassCastException.
        UiComposer composer = (UiComposer) p1;
        ((Integer) p2).getClass();
        // The second argument is only null-checked through getClass. The changed flags passed on
        // come from ChangedFlags.update with a fixed constant, not from that argument.
        int changed = ChangedFlags.update(1572865);
        AppStateHolder.periodOption(this.flags, this.periodUnit, this.count, this.enabled, this.state, this.visible, this.modifier, composer, changed);
        return UnitValue.INSTANCE;
    }
}
