/*
 * Builds a fresh object picked by the integer kind set at construction. Every branch calls new, so
 * each get call returns a new instance, and a caller that needs one shared object must keep it
 * itself.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class ComponentFactory implements InstanceProvider {
    public final int kind;

    public ComponentFactory(int i) {
        this.kind = i;
    }

    public final Object get() {
        switch (this.kind) {
            case 0:
                // Kind 0 also sets all four reference fields of the new object to empty
                // WeakReferences, so the fields are non-null but hold no referent.
                ads_mobile_sdk.s02 s02Var = new ads_mobile_sdk.s02();
                s02Var.a = new WeakReference(null);
                s02Var.b = new WeakReference(null);
                s02Var.c = new WeakReference(null);
                s02Var.d = new WeakReference(null);
                return s02Var;
            case 1:
                return new ads_mobile_sdk.n83();
            case 2:
                return new ScopedStore();
            case 3:
                return new ScopedRegistry();
            case 4:
                return new ads_mobile_sdk.w3();
            case 5:
                return new ScopedTracker();
            case 6:
                return new ads_mobile_sdk.xe2();
            case 7:
                return new ScopedQueue();
            // Any kind outside 0 to 7, including negative values, falls through to a new
            // ScopedConfig.
            default:
                return new ScopedConfig();
        }
    }
}
