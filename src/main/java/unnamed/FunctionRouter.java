/*
 * Single-method function object whose invoke behavior is fixed by the caseId given at
 * construction. Each call casts its argument as that case needs, forwards it to one static helper
 * and returns that helper's result.
 */
package unnamed;

import android.content.Context;

public final class FunctionRouter implements CoroutineScopeMarker {
    /**
     * Cases 0 to 28 are listed explicitly; any other value, negative ones included, uses the
     * default branch.
     */
    public final int caseId;

    @Override
    public final Object invoke(Object obj) {
        // For example, caseId 7 with "s" returns yads.dh1.a("s"); an argument of the wrong type
        // fails its cast with ClassCastException.
        switch (this.caseId) {
            case 0:
                return yads.dd1.a((yads.b81) obj);
            case 1:
                return yads.dd1.b((yads.b81) obj);
            case 2:
                return yads.dd1.a((yads.dp0) obj);
            case 3:
                return yads.dd1.a((yads.yh1) obj);
            case 4:
                return yads.dd1.a((yads.jj1) obj);
            case 5:
                return yads.dd1.a(obj);
            case 6:
                return yads.df1.a(obj);
            case 7:
                return yads.dh1.a((String) obj);
            case 8:
                // Unboxes the argument, so a null argument throws NullPointerException here.
                return yads.dj.a(((Float) obj).floatValue());
            case 9:
                return yads.dl1.a(obj);
            case 10:
                return yads.dl1.b(obj);
            case 11:
                return yads.dl1.c(obj);
            case 12:
                return yads.dl1.d(obj);
            case 13:
                return yads.dl1.e(obj);
            case 14:
                return yads.dl1.f(obj);
            case 15:
                return yads.dl1.g(obj);
            case 16:
                return yads.dl1.h(obj);
            case 17:
                return yads.dl1.i(obj);
            case 18:
                return yads.dl1.j(obj);
            case 19:
                return yads.du0.a((String) obj);
            case 20:
                return yads.e.a(obj);
            case 21:
                return yads.e61.a(obj);
            case 22:
                return yads.e61.b(obj);
            case 23:
                return yads.e61.c(obj);
            case 24:
                return yads.e61.d(obj);
            case 25:
                return com.chartboost.sdk.impl.ed.a((Context) obj);
            case 26:
                return yads.eg1.a(obj);
            case 27:
                return yads.eg1.b(obj);
            case 28:
                return yads.eg1.c(obj);
            // The default branch expects a com.chartboost.sdk.impl.j2 argument.
            default:
                return com.chartboost.sdk.impl.ej.b((com.chartboost.sdk.impl.j2) obj);
        }
    }

    /**
     * The id is stored once and never changes, so an instance always routes to the same helper.
     */
    public FunctionRouter(int i) {
        this.caseId = i;
    }
}
