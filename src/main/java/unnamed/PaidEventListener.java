/*
 * Receives paid-ad events from Google Mobile Ads and ignores them, because onPaidEvent is empty.
 */
package unnamed;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public final class PaidEventListener implements OnPaidEventListener {

    @Override
    public void onPaidEvent(AdValue adValue) {
    }
}
