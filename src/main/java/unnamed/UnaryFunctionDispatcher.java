/*
 * Implements a one-argument function whose behaviour is fixed by the type number. Most branches
 * cast the argument to what their helper expects, call a static helper and return its result.
 * Values outside 0 to 28 fall to the default helper.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodSubtype;

import java.util.Map;

public final class UnaryFunctionDispatcher implements CoroutineScopeMarker {
    /**
     * Chosen once at construction. If type and argument do not match, the error appears as
     * ClassCastException only when invoke runs.
     */
    public final int type;

    public UnaryFunctionDispatcher(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object o) {
        switch (type) {
            case 0:
                return yads.hj1.b(o);
            case 1:
                return yads.hj1.c(o);
            case 2:
                return yads.hq4.a((yads.fp4) o);
            case 3:
                return yads.hu0.a((String) o);
            case 4:
                return com.yandex.mobile.ads.mediation.unityads.i.a((Map.Entry) o);
            case 5:
                return yads.i41.a(o);
            case 6:
                return yads.i41.e(o);
            case 7:
                return yads.i41.g(o);
            case 8:
                return yads.i41.b(o);
            case 9:
                return yads.i41.c(o);
            case 10:
                return yads.i41.d(o);
            case 11:
                return yads.i41.f(o);
            case 12:
                return yads.i61.a((String) o);
            case 13:
                return yads.ik1.a((String) o);
            case 14:
                return yads.ip0.a((String) o);
            case 15:
                return yads.is3.a((yads.kd5) o);
            case 16:
                return yads.is3.a((yads.be5) o);
            case 17:
                return yads.is3.b((yads.kd5) o);
            case 18:
                return yads.is3.a((yads.l83) o);
            case 19:
                return com.startapp.sdk.internal.ja.a((InputMethodSubtype) o);
            case 20:
                return com.startapp.sdk.internal.ja.b((InputMethodSubtype) o);
            case 21:
                return com.startapp.sdk.internal.ja.a((String) o);
            case 22:
                return yads.jb1.a((String) o);
            case 23:
                return com.chartboost.sdk.impl.ji.a((String) o);
            case 24:
                return com.chartboost.sdk.impl.jk.c((Context) o);
            case 25:
                {
                    CharSequence sequence = null;
                    // Only a null argument is handed on, as a typed null. Any other value goes to
                    // TypeChecks.failCast, and null is returned if that call returns.
                    if (o == null) {
                        sequence = yads.jo.a((yads.z84) null);
                    } else {
                        TypeChecks.failCast();
                    }
                    return sequence;
                }
            case 26:
                return yads.js0.a(o);
            case 27:
                return yads.k14.a((AdEntry) o);
            case 28:
                return yads.k21.a(o);
            // Handles any type that is negative or above 28, so the argument must then be a
            // String.
            default:
                return yads.k31.a((String) o);
        }
    }

}
