/*
 * Three-argument composable body that shows a circular indicator of size 16 while the boolean is
 * true and a loading drawing otherwise. durationMillis is passed to both. Each branch sits in its
 * own replace group, so switching between them replaces the content.
 */
package unnamed;

public final class ToggleContent implements CoroutineScopeOwner {
    public final long durationMillis;
    public final IndicatorStyle colors;

    public ToggleContent(long durationMillis, IndicatorStyle colors) {
        this.durationMillis = durationMillis;
        this.colors = colors;
    }

    public final Object invoke(Object p1, Object p2, Object p3) {
        boolean booleanValue = ((Boolean) p1).booleanValue();
        UiComposer composer = (UiComposer) p2;
        int intValue = ((Integer) p3).intValue();
        // When bits 2 and 4 are both clear, the boolean's change state is computed here: 4 if it
        // changed, 2 if not.
        if ((intValue & 6) == 0) {
            intValue |= composer.changedFlag(booleanValue) ? 4 : 2;
        }
        // Skipping is allowed only when the masked flags equal 18. For example, flags 18 (boolean
        // unchanged) may skip, while flags 20 (boolean changed) always run.
        if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
            long value = this.durationMillis;
            if (booleanValue) {
                composer.startReplaceGroup(-499763759);
                ProgressIndicators.circular(SizeModifiers.size(ModifierCompanion.EMPTY, 16.0f), value, 2.5f, 0L, 0, 0.0f, composer, 6, 56);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-499540745);
                IndicatorStyle style = this.colors;
                boolean changed = composer.changed(style);
                Object painter = composer.rememberedValue();
                // The painter is remembered and rebuilt only when the colors object changes or the
                // slot is empty.
                if (changed || painter == CompositionMarkers.EMPTY) {
                    painter = new IndicatorPainter(style);
                    composer.updateRememberedValue(painter);
                }
                ComposeAppUtils.DrawLoadingContent((DrawBlock) painter, value, composer, 0);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
