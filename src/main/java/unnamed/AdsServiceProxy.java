/*
 * Binder proxy for AdsServiceInterface that hands the binder and string straight to
 * ads_mobile_sdk.cp.
 */
package unnamed;

import android.os.IBinder;

public final class AdsServiceProxy extends ads_mobile_sdk.cp implements AdsServiceInterface {
    public AdsServiceProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
