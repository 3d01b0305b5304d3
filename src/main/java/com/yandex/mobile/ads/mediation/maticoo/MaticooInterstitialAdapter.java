/*
 * Loads and shows interstitials from the network SDK for the mediation framework, and supplies
 * bidder tokens. loadInterstitial checks the context, reads identifiers from AdRequestParams,
 * applies consent, records the placement and launches a LoadTask; on success,
 * InterstitialLoadCallback continues into the static load step. That step sets the SDK's
 * per-placement listener, registers an InterstitialEventListener and starts the load, with the bid
 * response when there is one. showInterstitial adds the same listener to the show-time registry,
 * and onInvalidate removes it from both registries.
 */
package com.yandex.mobile.ads.mediation.maticoo;

import android.app.Activity;
import android.content.Context;

import com.maticoo.sdk.ad.interstitial.InterstitialAd;
import com.maticoo.sdk.core.MaticooAds;
import com.quarilin.ads.mediation.base.MediatedAdapterInfo;
import com.quarilin.ads.mediation.base.MediatedBidderTokenLoadListener;
import com.quarilin.ads.mediation.base.MediatedBidderTokenLoader;
import com.quarilin.ads.mediation.base.initialize.MediatedAdapterInitializationResult;
import com.quarilin.ads.mediation.base.initialize.MediatedAdapterInitializer;
import com.quarilin.ads.mediation.interstitial.MediatedInterstitialAdapter;

import java.util.Map;

import unnamed.Continuation;
import unnamed.LaunchUtils;

public abstract class MaticooInterstitialAdapter extends MediatedInterstitialAdapter implements MediatedBidderTokenLoader, MediatedAdapterInitializer {
    public final BidderTokenLoader bidderTokenLoader;
    public final InterstitialComponents components;
    public final ConsentHelper consentHelper;
    public final MaticooErrorMapper errorMapper;
    public final AdapterInitializer initializer;
    /**
     * Created by the static load step, so it is null until the load task succeeds; both
     * showInterstitial and onInvalidate need it.
     */
    public InterstitialEventListener interstitialWrapper;
    /**
     * Set by loadInterstitial before the load task runs; isLoaded returns false while it is null
     * or empty.
     */
    public String placementId;
    public final CoroutineScopeHolder scopeHolder;

    public MaticooInterstitialAdapter() {
        MaticooErrorMapper maticooErrorMapper = new MaticooErrorMapper();
        this.errorMapper = maticooErrorMapper;
        this.components = ((InterstitialComponents) MaticooSdkConfig.interstitialComponents.getValue());
        MaticooSdkHolder maticooSdkHolder = (MaticooSdkHolder) MaticooSdkConfig.sdkHolder.getValue();
        // Token loading uses only the SDK holder from MaticooSdkConfig and the server parameters.
        this.bidderTokenLoader = new BidderTokenLoader(maticooSdkHolder);
        this.consentHelper = ((ConsentHelper) MaticooSdkConfig.consentHelper.getValue());
        CoroutineScopeHolder coroutineScopeHolder = (CoroutineScopeHolder) MaticooSdkConfig.scopeHolder.getValue();
        this.scopeHolder = coroutineScopeHolder;
        this.initializer = new AdapterInitializer(coroutineScopeHolder);
    }

    /**
     * Called from InterstitialLoadCallback.onSuccess. The SDK listener for the placement is set
     * before loadAd, and the event listener is registered under the placement in the same service
     * holder that InterstitialAdListener2 receives.
     */
    public static final void _access$load(MaticooInterstitialAdapter maticooInterstitialAdapter, Activity activity, String placementId, String bidResponse, MediatedInterstitialAdapterListener listener) {
        maticooInterstitialAdapter.getClass();
        InterstitialEventListener interstitialEventListener = new InterstitialEventListener(placementId, listener);
        maticooInterstitialAdapter.interstitialWrapper = interstitialEventListener;
        InterstitialComponents components = maticooInterstitialAdapter.components;
        InterstitialSdkHolder interstitialSdkHolder = components.sdkHolder;
        MaticooServiceHolder maticooServiceHolder = components.serviceHolder;
        interstitialSdkHolder.getClass();
        InterstitialAd.setAdListener(placementId, new InterstitialAdListener2(maticooServiceHolder));
        components.serviceHolder.sdkComponents.register(placementId, interstitialEventListener);
        components.sdkHolder.getClass();
        // A null bid response selects the plain load; any other value, even an empty one, selects
        // the bidding load.
        if (bidResponse != null) {
            InterstitialAd.loadAd(placementId, bidResponse);
        } else {
            InterstitialAd.loadAd(placementId);
        }
    }

    public static Object initialize$suspendImpl(MaticooInterstitialAdapter maticooInterstitialAdapter, Context context, Map<String, String> map, Continuation<? super MediatedAdapterInitializationResult> continuation) {
        return maticooInterstitialAdapter.initializer.initialize(context, map, continuation);
    }

    @Override
    public MediatedAdapterInfo getAdapterInfo() {
        return new MediatedAdapterInfo.Builder().setAdapterVersion("1.8.5.15").setNetworkName("maticoo").setNetworkSdkVersion("1.8.5.15").build();
    }

    @Override
    public Object initialize(Context context, Map<String, String> map, Continuation<? super MediatedAdapterInitializationResult> continuation) {
        return initialize$suspendImpl(this, context, map, continuation);
    }

    @Override
    public boolean isLoaded() {
        InterstitialComponents interstitialComponents = this.components;
        String str = this.placementId;
        interstitialComponents.getClass();
        if (str == null || str.length() == 0) {
            return false;
        }
        interstitialComponents.sdkHolder.getClass();
        return InterstitialAd.isReady(str);
    }

    @Override
    public void loadBidderToken(Context context, Map<String, String> map, MediatedBidderTokenLoadListener mediatedBidderTokenLoadListener) {
        this.bidderTokenLoader.createBidderToken(map, mediatedBidderTokenLoadListener);
    }

    @Override
    public void loadInterstitial(Context context, MediatedInterstitialAdapterListener mediatedInterstitialAdapterListener, Map<String, ? extends Object> map, Map<String, String> map2) {
        // Fails at once, without any SDK call, when the context is not an Activity.
        if (!(context instanceof Activity)) {
            this.errorMapper.getClass();
            mediatedInterstitialAdapterListener.onInterstitialFailedToLoad(MaticooErrorMapper.toRequestError("Zmaticoo SDK requires an Activity context to initialize"));
            return;
        }
        try {
            AdRequestParams adRequestParams = new AdRequestParams(map, map2);
            // Null when the parameters lack usable identifiers, which ends the load with an error.
            MaticooIdentifiers identifiers = adRequestParams.getIdentifiers();
            if (identifiers == null) {
                this.errorMapper.getClass();
                mediatedInterstitialAdapterListener.onInterstitialFailedToLoad(MaticooErrorMapper.toRequestError("Zmaticoo SDK requires appKey/instanceId parameter to initialize"));
                return;
            }
            this.consentHelper.getClass();
            // Only a Boolean value changes SDK consent; anything else leaves it unchanged.
            Boolean boolValueOf = map.get("user_consent") instanceof Boolean ? (Boolean) map.get("user_consent") : null;
            if (boolValueOf != null) {
                MaticooAds.setGDPRConsent(boolValueOf.booleanValue());
            }
            String appKey = identifiers.appKey;
            // Recorded before the task runs, so isLoaded and onInvalidate see the placement even
            // if the load later fails.
            this.placementId = identifiers.placementId;
            CoroutineScopeHolder coroutineScopeHolder = this.scopeHolder;
            LoadTask loadTask = new LoadTask(coroutineScopeHolder, new InterstitialLoadCallback(adRequestParams, this, (Activity) context, this.placementId, mediatedInterstitialAdapterListener), (Activity) context, appKey, null);
            LaunchUtils.launch(coroutineScopeHolder.scope, null, null, loadTask, 3);
        } catch (Throwable th) {
            MaticooErrorMapper maticooErrorMapper = this.errorMapper;
            String message = th.getMessage();
            maticooErrorMapper.getClass();
            mediatedInterstitialAdapterListener.onInterstitialFailedToLoad(MaticooErrorMapper.toRequestError(message));
        }
    }

    @Override
    public void onInvalidate() {
        InterstitialComponents interstitialComponents = this.components;
        String str = this.placementId;
        InterstitialEventListener interstitialEventListener = this.interstitialWrapper;
        interstitialComponents.getClass();
        if (str != null && interstitialEventListener != null) {
            interstitialComponents.serviceHolder.sdkComponents.unregister(str, interstitialEventListener);
            interstitialComponents.serviceHolder.listenerRegistry.unregister(str, interstitialEventListener);
        }
        this.interstitialWrapper = null;
        this.placementId = null;
    }

    @Override
    public void showInterstitial(Activity activity) {
        // Showing does nothing unless the static load step has run and the SDK reports the
        // placement ready; a call after onInvalidate, for example, returns here.
        if (this.placementId == null || this.interstitialWrapper == null || !isLoaded()) {
            return;
        }
        // The listener joins the show-time registry just before showAd. That registry holds it
        // weakly, so this adapter's field is what keeps it reachable.
        this.components.serviceHolder.listenerRegistry.register(this.placementId, this.interstitialWrapper);
        this.components.sdkHolder.getClass();
        InterstitialAd.showAd(this.placementId);
    }
}
