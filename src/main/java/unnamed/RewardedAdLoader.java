/*
 * Loads a Google Mobile Ads rewarded ad for the configured ad unit, with results going to the
 * listener held by the helper. show displays nothing; it passes an AdErrors error built from the
 * config to the error handler.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

// AdLoadable implementation for a RewardedAd.
public final class RewardedAdLoader extends AdLoaderBase implements AdLoadable {

  public RewardedAdLoader(
      Context context,
      AdConfig adConfig,
      Object adLoader,
      ErrorHandler errorHandler,
      int argLength) {
    super(context, adConfig, adLoader, errorHandler, argLength);
  }

  @Override
  public final void loadAd(AdRequest adRequest) {
    // The helper must be a RewardedAdAdapter, or the cast throws.
    RewardedAd.load(
        context,
        ((AdConfig) config).adUnitId,
        adRequest,
        ((RewardedAdAdapter) (CollectorHelper) helper).listener);
  }

  @Override
  public final void show() {
    ((ErrorHandler) handler).handleError(AdErrors.create((AdConfig) config));
  }
}
