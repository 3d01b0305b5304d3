/*
 * Composable lambda that renders a block with a modifier through one of two wrappers. Kind 0 calls
 * the layout composable and any other kind calls the surface composable. Both use update(1) as the
 * changed flags and take the composer from the first argument; the second argument is not read.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ScopedInvoker implements Function2 {
    public ScopedInvoker(Modifier2 modifier2, Function2 function2, int n, int kind) {
        this.kind = kind;
        this.scope = modifier2;
        this.block = function2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                Modifier2 modifier222 = this.scope;
                Function2 function2 = this.block;
                LayoutComposables.layout(ChangedFlags.update(1), (UiComposer) p1, modifier222, function2);
                return UnitValue.INSTANCE;
            default:
                Modifier2 modifier2 = this.scope;
                Function2 function22 = this.block;
                SurfaceComposables.surface(ChangedFlags.update(1), (UiComposer) p1, modifier2, function22);
                return UnitValue.INSTANCE;
        }
    }

    public final int kind;
    public final Modifier2 scope;
    public final Function2 block;
}
