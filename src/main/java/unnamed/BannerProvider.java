/*
 * An Android banner view built on the ad SDK's AdView. createAd supplies the banner ad object that
 * AdView hosts. getAdSize reports the size of the banner that has loaded, and returns null until
 * both an ad and its loaded ad object exist.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import io.bidmachine.AdView;
import io.bidmachine.AdsType;
import io.bidmachine.BannerAdSize;
import io.bidmachine.BidMachineAd;
import io.bidmachine.ViewAd;
import io.bidmachine.ViewAdObject;

public final class BannerProvider extends AdView {
    public BannerProvider(Context context) {
        super(context);
    }

    @Override
    public final ViewAd createAd(Context context) {
        return new BannerAdImpl(context, AdsType.Banner);
    }

    @Nullable
    public BannerAdSize getAdSize() {
        BidMachineAd ad = (BannerAdImpl) getAd();
        if (ad == null) {
            return null;
        }
        ViewAdObject loadedAdObject = (ViewAdObject) ad.getLoadedAdObject();
        if (loadedAdObject != null) {
            int adWidth = loadedAdObject.getWidth();
            int adHeight = loadedAdObject.getHeight();
            // The request parameters are read back from the request that produced the loaded
            // object, so the reported kind of size matches what was asked for.
            BannerRequestParams requestParams = (BannerRequestParams) ((BannerAdRequest) loadedAdObject.getAdRequest()).getAdRequestParameters();
            // Adaptive requests report the exact loaded width and height. Otherwise the size comes
            // from BannerAdSize.firstFixedOrNull, which may return null.
            if (requestParams.bannerSize.isAdaptive()) {
                return BannerAdSize.adaptive(adWidth, adHeight);
            }
            return BannerAdSize.firstFixedOrNull(adWidth, adHeight);
        }
        return null;
    }
}
