/*
 * Subclass of the Google Mobile Ads rewarded-ad load callback that adds no members.
 */
package unnamed;

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedLoadListener extends RewardedAdLoadCallback {
}
