/*
 * Routes ad view and ad event callbacks to one ad process. Most events cast the held reference to
 * BaseSampleQueue and forward to its AdProcessCallback: clicks, shown, load and show failures,
 * viewability and broken creatives. Loaded units and presented containers go to
 * LoadedAdSink.accept instead. Completion and expiry call finish(). Click events report the click
 * first, then open the URL through a launcher. Render events resolve a Context and hand the
 * RenderInfo to CollectorHelper.present. The held object must therefore be of whichever of those
 * types the delivered events need, or the cast throws ClassCastException.
 */
package unnamed;

import android.content.Context;

import io.bidmachine.AdProcessCallback;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class AdListener2 implements AdViewListener, AdEventListener {
    /**
     * The one process reference every callback works through; each event casts it to the type it
     * needs.
     */
    public final AdProcessRef adProcess;

    /**
     * Both switch branches store the same reference, so the int argument has no effect on the
     * result.
     */
    public AdListener2(AdProcessRef adProcess, int i) {
        // getClass() acts as a null check here and below: a null process throws
        // NullPointerException before it is stored.
        adProcess.getClass();
        switch (i) {
            case 1:
                this.adProcess = adProcess;
                return;
            default:
                this.adProcess = adProcess;
                return;
        }
    }

    @Override
    public void onAdCompleted(AdContainer adContainer, LoadError error) {
        ((BaseSampleQueue) this.adProcess).finish();
    }

    @Override
    public void onAdClickedUrl(AdContainer adContainer, String str, ClickAction clickAction) {
        // The click is reported with null click info before the URL is parsed and launched, so the
        // click is recorded even if launching throws.
        str.getClass();
        AdProcessRef adProcess = this.adProcess;
        adProcess.getClass();
        ((AdProcessCallback) ((BaseSampleQueue) adProcess).callback).processClicked(null);
        Context context = adContainer.getContext();
        context.getClass();
        // The 0 tag here and the 1 in onAdClickedExternal are the only difference between the two
        // click paths' callbacks.
        LaunchCallback launchCallback = new LaunchCallback(clickAction, 0);
        UrlLauncher urlLauncher = Launchers.urlLauncher;
        urlLauncher.getClass();
        urlLauncher.launch(context, FontFamilyBase.parse(str), launchCallback);
    }

    @Override
    public void onAdStarted(Object ad) {
        AdUnit adUnit = (AdUnit) ad;
    }

    /**
     * Same sequence as onAdClickedUrl, except the parsed URL is launched through
     * Launchers.externalLauncher.
     */
    @Override
    public void onAdClickedExternal(AdContainer adContainer, String str, ClickAction clickAction) {
        str.getClass();
        AdProcessRef adProcess = this.adProcess;
        adProcess.getClass();
        ((AdProcessCallback) ((BaseSampleQueue) adProcess).callback).processClicked(null);
        Context context = adContainer.getContext();
        context.getClass();
        LaunchCallback launchCallback = new LaunchCallback(clickAction, 1);
        ExternalLauncher externalLauncher = Launchers.externalLauncher;
        externalLauncher.getClass();
        externalLauncher.launch(context, FontFamilyBase.parse(str), launchCallback);
    }

    @Override
    public void onAdLoadFailed(AdContainer adContainer, LoadError error) {
        // The container's LoadError becomes an AdFailure through SharedMappers before it reaches
        // processLoadFail; onAdShowFailed maps errors the same way for processShowFail.
        AdFailure failure = SharedMappers.toAdFailure(error);
        BaseSampleQueue queue = (BaseSampleQueue) this.adProcess;
        queue.getClass();
        ((AdProcessCallback) queue.callback).processLoadFail(failure);
    }

    @Override
    public void onAdClosed(Object ad) {
        AdUnit adUnit = (AdUnit) ad;
    }

    @Override
    public void onAdFinished(Object ad) {
        AdUnit adUnit = (AdUnit) ad;
    }

    @Override
    public void onAdMessage(AdContainer adContainer, String str) {
        str.getClass();
    }

    @Override
    public void onAdShowFailed(AdContainer adContainer, LoadError error) {
        AdFailure failure = SharedMappers.toAdFailure(error);
        BaseSampleQueue queue = (BaseSampleQueue) this.adProcess;
        queue.getClass();
        ((AdProcessCallback) queue.callback).processShowFail(failure);
    }

    @Override
    public void onAdShown(AdContainer adContainer) {
        ((AdProcessCallback) ((BaseSampleQueue) this.adProcess).callback).processShown();
    }

    @Override
    public void onAdRendered(Object obj, RenderInfo renderInfo) {
        AdUnit adUnit = (AdUnit) obj;
        WeakReference weakReference = RenderTracker.current;
        // The Context is resolved from the unit's own context together with the unit; a null
        // result throws at the following null check.
        Context context = ThreadUtil.resolveContext(adUnit.getContext(), adUnit);
        context.getClass();
        CollectorHelper.present(context, renderInfo);
    }

    @Override
    public void onAdDeepLink(AdContainer adContainer, String str, ClickAction clickAction) {
        str.getClass();
        Context context = adContainer.getContext();
        context.getClass();
        // Unlike the two click paths, this one does not call processClicked itself; the process
        // and the click action are handed to DeepLinkCallback instead.
        Launchers.openDeepLink(context, str, new DeepLinkCallback(this.adProcess, clickAction));
    }

    @Override
    public void onBrokenCreative(Object obj, BrokenCreative brokenCreative) {
        AdUnit adUnit = (AdUnit) obj;
        // The broken-creative details are turned into a HashMap rendering context, and that map is
        // what the callback receives.
        HashMap mapBuildRenderingContext = SharedHelpers.buildRenderingContext(brokenCreative);
        ((AdProcessCallback) ((BaseSampleQueue) this.adProcess).callback).onBrokenCreativeEvent(mapBuildRenderingContext);
    }

    /**
     * Presented containers, like loaded units in onAdLoaded, go to LoadedAdSink.accept rather than
     * to the callback.
     */
    @Override
    public void onAdPresented(AdContainer adContainer) {
        ((LoadedAdSink) this.adProcess).accept(adContainer);
    }

    @Override
    public void onAdImpression(Object ad) {
        AdUnit adUnit = (AdUnit) ad;
    }

    /**
     * Expiry ends the process with finish(), the same as onAdCompleted.
     */
    @Override
    public void onAdExpired(Object ad) {
        AdUnit adUnit = (AdUnit) ad;
        ((BaseSampleQueue) this.adProcess).finish();
    }

    @Override
    public void onAdLoaded(Object obj) {
        AdUnit adUnit = (AdUnit) obj;
        ((LoadedAdSink) this.adProcess).accept(adUnit);
    }

    /**
     * The fixed AdFailure.loadFailure is combined with the token by SharedHelpers.wrapWithConfig;
     * onShowFailed does the same with AdFailure.showFailure.
     */
    @Override
    public void onLoadFailed(Object obj, NamedToken token) {
        AdUnit adUnit = (AdUnit) obj;
        AdFailure loadFailure = AdFailure.loadFailure;
        loadFailure.getClass();
        AdFailure failure = SharedHelpers.wrapWithConfig(token, loadFailure);
        BaseSampleQueue queue = (BaseSampleQueue) this.adProcess;
        queue.getClass();
        ((AdProcessCallback) queue.callback).processLoadFail(failure);
    }

    @Override
    public void onShowFailed(Object obj, NamedToken token) {
        AdUnit adUnit = (AdUnit) obj;
        AdFailure showFailure = AdFailure.showFailure;
        showFailure.getClass();
        AdFailure failure = SharedHelpers.wrapWithConfig(token, showFailure);
        BaseSampleQueue queue = (BaseSampleQueue) this.adProcess;
        queue.getClass();
        ((AdProcessCallback) queue.callback).processShowFail(failure);
    }

    /**
     * Unlike the URL click paths, the ClickInfo is passed through here instead of null, and
     * nothing is launched.
     */
    @Override
    public void onClicked(Object obj, ClickInfo clickInfo) {
        AdUnit adUnit = (AdUnit) obj;
        ((AdProcessCallback) ((BaseSampleQueue) this.adProcess).callback).processClicked(clickInfo);
    }

    @Override
    public void onAdViewClosed(AdContainer adContainer) {
    }

    @Override
    public void onViewabilityChanged(Object obj, ViewabilityState viewabilityState, NamedToken token) {
        AdUnit adUnit = (AdUnit) obj;
        // A non-null token becomes AdFailure code 108 carrying the token's message. A null token
        // sends a null failure along with the new state.
        AdFailure failure = token != null ? new AdFailure(108, token.message) : null;
        BaseSampleQueue queue = (BaseSampleQueue) this.adProcess;
        queue.getClass();
        ((AdProcessCallback) queue.callback).onNetworkViewabilityEvent(viewabilityState, failure);
    }

    @Override
    public void onAdViewDestroyed(AdContainer adContainer) {
    }

    @Override
    public void onAdRenderedView(AdContainer adContainer, RenderInfo renderInfo) {
        WeakReference weakReference = RenderTracker.current;
        // Prefers the container's host context and falls back to its own context when the host
        // context is null, then resolves the result through ThreadUtil.
        Context context = adContainer.getHostContext();
        Context context2 = ThreadUtil.resolveContext(context == null ? adContainer.getContext() : context, adContainer);
        context2.getClass();
        CollectorHelper.present(context2, renderInfo);
    }
}
