/*
 * Adapts eight unrelated static two-argument calls to one Function2 type, with the constructor's
 * kind choosing the call. invoke casts both arguments to the types that call expects and returns
 * its result unchanged, so a caller must pair each kind with matching argument types or get a
 * ClassCastException. Kinds 2 to 4 also unbox their second argument from a Double.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.yandex.mobile.ads.mediation.ironsource.isd;
import com.yandex.mobile.ads.mediation.vungle.vun;
import com.yandex.mobile.ads.mediation.vungle.vuw;

import kotlin.jvm.functions.Function2;

public final class AdapterInvoker implements Function2 {
    /**
     * Fixed at construction and read on every invoke; values 0 to 6 pick a numbered case, and
     * anything else falls to the default branch.
     */
    public final int kind;

    public AdapterInvoker(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return yads.h72.a((yads.lv1) obj, (yads.lv1) obj2);
            case 1:
                return isd.a((Context) obj, (String) obj2);
            case 2:
                // Unboxing the Double throws a NullPointerException if obj2 is null; the same
                // holds for kinds 3 and 4.
                return yads.m10.a((yads.k10) obj, ((Double) obj2).doubleValue());
            case 3:
                return yads.p10.a((yads.k10) obj, ((Double) obj2).doubleValue());
            case 4:
                return yads.v10.a((yads.k10) obj, ((Double) obj2).doubleValue());
            case 5:
                return vun.a((Context) obj, (String) obj2);
            case 6:
                return vuw.a((Context) obj, (String) obj2);
            // Reached for kind 7 and for any other value, negative ones included.
            default:
                return com.chartboost.sdk.impl.w9.a((com.chartboost.sdk.impl.y9) obj, (ViewGroup) obj2);
        }
    }
}
