/*
 * Interstitial adapter for the ad manager SDK. load requests an interstitial for the configured
 * waterfall ad unit, using a request built by GamRequests; destroy does nothing; show reports a
 * fixed show failure.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

public final class GamInterstitialAdapter extends InterstitialAdapterBase {
    @Override
    public final void destroy() {
    }

    @Override
    public final void load(Context context, LoadCallback loadCallback) {
        Waterfall.Configuration.AdUnit adUnit = this.adUnit;
        AdManagerInterstitialAd.load(context, adUnit.getAdUnitId(), GamRequests.build(adUnit), new GamInterstitialLoadCallback());
    }

    @Override
    public final void show(ShowCallback showCallback) {
        // The failure travels through ProcessShowCallback, then its CallbackHolder, then that
        // holder's AdProcessCallback; any other callback type fails these casts.
        ShowError error = ShowError.of("Internal GAM interstitial object is null or not loaded");
        ((AdProcessCallback) ((CallbackHolder) ((ProcessShowCallback) showCallback).holder).callback).processShowFail(error);
    }

    public GamInterstitialAdapter(AdapterContext adapterContext, AdsFormat format, Waterfall.Configuration.AdUnit unit, AdapterListener listener) {
        super(adapterContext, format, unit, listener);
    }
}
