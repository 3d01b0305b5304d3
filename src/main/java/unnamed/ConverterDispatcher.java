/*
 * Maps one input to one output through a case index fixed at construction. Each case casts the
 * argument to the type its target converter accepts and returns that converter's result unchanged.
 * The index picks the converter on every call, so one class serves many single-argument
 * conversions that differ only in the index passed to the constructor.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

public final class ConverterDispatcher implements UnaryFunction {
    public final int caseIndex;

    public ConverterDispatcher(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // A cast that does not match the runtime type of the input throws ClassCastException
        // before the converter runs, so callers must pair each index with the right argument type.
        switch (this.caseIndex) {
            case 0:
                return yads.vc1.a((String) obj);
            case 1:
                return yads.vz0.a((String) obj);
            case 2:
                return yads.w31.a((String) obj);
            case 3:
                return yads.w41.a(obj);
            case 4:
                return yads.w41.b(obj);
            case 5:
                return yads.w41.c(obj);
            case 6:
                return yads.w41.d(obj);
            case 7:
                return yads.w41.e(obj);
            case 8:
                return yads.w51.a((String) obj);
            case 9:
                return com.chartboost.sdk.impl.w8.b((Context) obj);
            case 10:
                return com.chartboost.sdk.impl.w9.a((com.chartboost.sdk.impl.y9) obj);
            case 11:
                return com.chartboost.sdk.impl.w9.c((com.chartboost.sdk.impl.y9) obj);
            case 12:
                return com.chartboost.sdk.impl.w9.b((com.chartboost.sdk.impl.y9) obj);
            case 13:
                return yads.wp0.a(obj);
            case 14:
                return yads.wp0.b(obj);
            case 15:
                return yads.wt2.a((yads.ht2) obj);
            case 16:
                return yads.wy0.a((String) obj);
            case 17:
                return yads.xf1.a((String) obj);
            case 18:
                return com.chartboost.sdk.impl.xj.e((Context) obj);
            case 19:
                return yads.xj1.a(obj);
            case 20:
                return yads.xj1.b(obj);
            case 21:
                return yads.xj1.c(obj);
            // Only a null input is accepted here, and it calls the converter with a null argument;
            // any other input goes to Failures.raise and, if that returns, the result is null.
            case 22:
                CharSequence sequence = null;
                if (obj == null) {
                    sequence = yads.xj4.a((yads.z84) null);
                } else {
                    Failures.raise();
                }
                return sequence;
            case 23:
                return yads.xz0.a((String) obj);
            case 24:
                return yads.y31.a((String) obj);
            case 25:
                return yads.y62.a((Map.Entry) obj);
            case 26:
                return yads.yg1.a((String) obj);
            case 27:
                return yads.yr0.a((String) obj);
            case 28:
                return yads.yt1.a((AdPayload) obj);
            // Any index outside 0 to 28, negative ones included, lands here.
            default:
                return yads.z10.a((yads.k10) obj);
        }
    }
}
