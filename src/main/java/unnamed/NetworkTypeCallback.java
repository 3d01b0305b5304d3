/*
 * Android display-info listener that reduces each TelephonyDisplayInfo to one of two numbers and
 * passes it to the target's c. Variant 0 targets a by5, and any other variant targets a cy5.
 */
package unnamed;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyCallback$DisplayInfoListener;
import android.telephony.TelephonyDisplayInfo;

public final class NetworkTypeCallback extends TelephonyCallback implements TelephonyCallback$DisplayInfoListener {
    public final int variant;
    public final Object target;

    public NetworkTypeCallback(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    public final void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo) {
        switch (this.variant) {
            case 0:
                int overrideNetworkType = telephonyDisplayInfo.getOverrideNetworkType();
                // Override types 3, 4 and 5 are TelephonyDisplayInfo's NR values (NSA, NSA mmWave
                // and advanced) and map to 10. Every other type, such as none or the LTE
                // overrides, maps to 5.
                if (overrideNetworkType == 3 || overrideNetworkType == 4 || overrideNetworkType == 5) {
                    ((by5) this.target).c(10);
                } else {
                    ((by5) this.target).c(5);
                }
                break;
            default:
                int overrideNetworkType2 = telephonyDisplayInfo.getOverrideNetworkType();
                if (overrideNetworkType2 == 3 || overrideNetworkType2 == 4 || overrideNetworkType2 == 5) {
                    ((cy5) this.target).c(10);
                } else {
                    ((cy5) this.target).c(5);
                }
                break;
        }
    }
}
