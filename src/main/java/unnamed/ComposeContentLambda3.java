/*
 * Two composable content bodies share one class, and the constructor overload picks which via
 * kind. Kind 0 passes the palette to Dispatcher.show together with a nested content lambda that
 * captures the view model and the dismiss callback. Kind 1 passes all three captured values
 * straight to Dispatcher.showOrDefault with a label.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda3 implements Function2 {
    public final ViewModelState viewModel;
    public final int kind;
    public final ColorPalette colors;
    public final CacheConfig2 onDismiss;


    public ComposeContentLambda3(ColorPalette colorPalette, ViewModelState viewModelState, CacheConfig2 cacheConfig2) {
        this.kind = 0;
        this.colors = colorPalette;
        this.viewModel = viewModelState;
        this.onDismiss = cacheConfig2;
    }

    /**
     * The trailing int only separates this overload from the palette-first one; its value is not
     * stored.
     */
    public ComposeContentLambda3(ViewModelState viewModelState, ColorPalette colorPalette, CacheConfig2 cacheConfig2, int i) {
        this.kind = 1;
        this.viewModel = viewModelState;
        this.colors = colorPalette;
        this.onDismiss = cacheConfig2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        q49 unit = q49.a;
        CacheConfig2 dismissCallback = this.onDismiss;
        ColorPalette colorPalette = this.colors;
        ViewModelState viewModelState = this.viewModel;
        w73 composer = (w73) composerArg;
        Integer changed = (Integer) changedArg;
        switch (kind) {
            case 0:
                int flags = changed.intValue();
                // With changed = 3, N receives 1 and true; with changed = 2, it receives 0 and
                // false. When N returns false, Q() runs instead and no content is built.
                if (composer.N(flags & 1, (flags & 3) != 2)) {
                    Dispatcher.show(colorPalette, Composables.composableLambda(65670941, new ContentLambda(27, viewModelState, dismissCallback), composer), composer, 48);
                } else {
                    composer.Q();
                }
                return unit;
            default:
                Dispatcher.showOrDefault(viewModelState, colorPalette, dismissCallback, composer, BaseModel2.getLabel(385));
                return unit;
        }
    }
}
