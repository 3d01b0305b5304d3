/*
 * Function that passes its argument and the held bridge to one of two static helpers chosen by
 * kind: 0 casts the delegate to YadsBridge, and any other value casts it to ChartboostBridge, so a
 * delegate that doesn't match kind throws ClassCastException.
 */
package unnamed;

import java.util.function.Function;

public final class SwitchFunction implements Function {
    public final int kind;
    public final AdBridge delegate;

    public SwitchFunction(int i, AdBridge adBridge) {
        this.kind = i;
        this.delegate = adBridge;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        int i = this.kind;
        AdBridge adBridge = this.delegate;
        switch (i) {
            case 0:
                return yads.m13.a((YadsBridge) adBridge, obj);
            default:
                return com.chartboost.sdk.impl.u5.a((ChartboostBridge) adBridge, obj);
        }
    }
}
