/*
 * Each time a() is asked for a value, it calls one of two methods of the held component with the
 * held context. The constructor's mode chooses which: 0 selects one, and any other value selects
 * the other.
 */
package unnamed;

import android.content.Context;

public final class ComponentValueSupplier implements com.startapp.sdk.internal.n7 {
    public final int mode;
    public final com.startapp.sdk.components.a component;
    public final Context context;

    public ComponentValueSupplier(com.startapp.sdk.components.a component, Context context, int mode) {
        this.mode = mode;
        this.component = component;
        this.context = context;
    }

    @Override public final Object a() {
        switch (this.mode) {
            case 0:
                return this.component.i(this.context);
            default:
                return this.component.c(this.context);
        }
    }
}
