/*
 * Adapts Inneractive fullscreen ads to the mediation interstitial interface. loadInterstitial
 * applies consent flags and checks that the app and slot ids are non-empty. It then creates an
 * InterstitialAdHolder and a listener forwarder and launches SDK initialization with an
 * InterstitialLoadCallback on the coordinator taken from the spot factory. The holder's spot
 * drives isLoaded, getAdObject and showInterstitial, and onInvalidate destroys it. Bidder tokens
 * go through ExecKey with the shared coordinator.
 */
package com.yandex.mobile.ads.mediation.digitalturbine;

import android.app.Activity;
import android.content.Context;

import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;
import com.quarilin.ads.mediation.base.MediatedAdapterInfo;
import com.quarilin.ads.mediation.base.MediatedBidderTokenLoadListener;
import com.quarilin.ads.mediation.base.MediatedBidderTokenLoader;
import com.quarilin.ads.mediation.base.model.MediatedAdObject;
import com.quarilin.ads.mediation.base.model.MediatedAdObjectInfo;
import com.quarilin.ads.mediation.interstitial.MediatedInterstitialAdapter;

import java.util.Map;

import unnamed.EmptyMaps;
import unnamed.LaunchUtils;
import unnamed.Objects2;

public abstract class DigitalTurbineInterstitialAdapter extends MediatedInterstitialAdapter
        implements MediatedBidderTokenLoader {

    /**
     * State of the latest load. Its spot is read by isLoaded, getAdObject and showInterstitial.
     */
    public InterstitialAdHolder interstitialState;

    /**
     * Identifiers of the latest load, stored even when they fail validation.
     */
    public AdUnitIdentifiers configParams;

    public final ErrorMapper errorMapper = new ErrorMapper();

    public final InterstitialSpotFactory spotFactory;

    public final ParametersProvider parameterValidator;

    public final ConsentConfigurator consentManager;

    public final ExecKey tokenLoader;

    public DigitalTurbineInterstitialAdapter() {
        spotFactory = SdkComponents.interstitialSpotFactory;
        parameterValidator = new ParametersProvider();
        consentManager = (ConsentConfigurator) SdkComponents.consentConfigurator.getValue();
        tokenLoader = new ExecKey(new BidderTokenProvider(), SdkComponents.coordinator);
    }

    @Override
    public MediatedAdObject getAdObject() {
        // Returns null unless a spot exists and the latest config has a slot id. The spot itself
        // is the reported ad object.
        InneractiveAdSpot spot = null;
        InterstitialAdHolder state = interstitialState;
        if (state != null) {
            spot = state.spot;
        }
        if (spot == null) {
            return null;
        }

        AdUnitIdentifiers currentConfig = configParams;
        if (currentConfig == null) {
            return null;
        }
        String placementId = currentConfig.slotId;
        if (placementId == null) {
            return null;
        }
        return new MediatedAdObject(
                spot,
                new MediatedAdObjectInfo.Builder().setAdUnitId(placementId).build()
        );
    }

    @Override
    public MediatedAdapterInfo getAdapterInfo() {
        return new MediatedAdapterInfo.Builder().setAdapterVersion("8.4.6.0").setNetworkName("digitalturbine")
                .setNetworkSdkVersion("8.4.6.0").build();
    }

    @Override
    public boolean isLoaded() {
        InterstitialAdHolder state = interstitialState;
        if (state != null) {
            InneractiveAdSpot loadedSpot = state.spot;
            // True only when a holder and a spot exist and the SDK reports the spot ready;
            // otherwise false.
            return loadedSpot != null && loadedSpot.isReady();
        }
        return false;
    }

    @Override
    public void loadBidderToken(
            Context context,
            Map<String, String> localParams,
            MediatedBidderTokenLoadListener listener
    ) {
        // The composite id comes from local params only. A null or empty id fails the token
        // request at once.
        String value = new MediationParameters(EmptyMaps.EMPTY, localParams).getCompositeId();
        if (value == null || value.length() == 0) {
            listener.onBidderTokenFailedToLoad("composite_id is missing or invalid");
            return;
        }
        ExecKey.loadBidderToken(tokenLoader, context, value, listener);
    }

    @Override
    public void loadInterstitial(
            Context context,
            MediatedInterstitialAdapterListener listener,
            Map<String, ? extends Object> serverParams,
            Map<String, String> localExtras
    ) {
        try {
            MediationParameters extras = new MediationParameters(serverParams, localExtras);
            // Consent and child-audience flags are applied before the identifiers are checked, so
            // they take effect even when the load then fails.
            Object consentValue = serverParams.get("user_consent");
            // Non-Boolean values, such as the string "true", count as absent.
            Boolean userConsent = consentValue instanceof Boolean ? (Boolean) consentValue : null;
            Object ageRestrictedValue = serverParams.get("age_restricted_user");
            Boolean ageRestricted = ageRestrictedValue instanceof Boolean ? (Boolean) ageRestrictedValue : null;
            if (userConsent != null) {
                InneractiveAdManager.setGdprConsent(userConsent.booleanValue());
            }
            // Only an explicit true marks the audience as a child; null and false do nothing.
            if (Objects2.areEqual(ageRestricted, Boolean.TRUE)) {
                InneractiveAdManager.currentAudienceIsAChild();
            }
            AdUnitIdentifiers parseResult = extras.getIdentifiers();
            String appId = parseResult != null ? parseResult.appId : null;
            String placementId = parseResult != null ? parseResult.slotId : null;

            configParams = parseResult;
            // Null and empty ids both fail. For example, an app id of "" with a valid slot id
            // still reports the error.
            if (appId == null || appId.length() == 0 || placementId == null || placementId.length() == 0) {
                listener.onInterstitialFailedToLoad(
                        ErrorMapper.fromMessage("Digital Turbine SDK requires a valid app_id and slot_id")
                );
                return;
            }

            // The coordinator is taken from the interstitial spot factory's lazy value and is used
            // both by the holder and for the launch.
            InitializationCoordinator coordinator = (InitializationCoordinator) spotFactory.coordinator.getValue();
            InterstitialAdHolder state = new InterstitialAdHolder(coordinator);
            // The new holder replaces any previous one before initialization, so onInvalidate acts
            // on this load.
            interstitialState = state;
            InterstitialListenerForwarder forwarder = new InterstitialListenerForwarder(listener, errorMapper);
            InterstitialLoadRequest request = new InterstitialLoadRequest(context, appId, placementId, extras.getBidResponse());
            // The forwarder is stored on the holder and also passed to the callback, both before
            // the launch.
            state.listener = forwarder;
            InterstitialLoadCallback scheduledTask = new InterstitialLoadCallback(state, request, forwarder);

            LaunchUtils.launch(
                    coordinator.scope,
                    null,
                    null,
                    new InitializationBlock(coordinator, scheduledTask, context, appId, null),
                    3
            );
        } catch (Throwable throwable) {
            // Any exception is reported as a load failure carrying its message.
            listener.onInterstitialFailedToLoad(
                    ErrorMapper.fromMessage(throwable.getMessage())
            );
        }
    }

    @Override
    public void onInvalidate() {
        // Destroys the spot and drops the holder and config; a repeated call does nothing.
        InterstitialAdHolder state = interstitialState;
        if (state != null) {
            InneractiveAdSpot spotToDestroy = state.spot;
            if (spotToDestroy != null) {
                spotToDestroy.destroy();
            }
            state.spot = null;
        }
        interstitialState = null;
        configParams = null;
    }

    @Override
    public void showInterstitial(Activity activity) {
        InterstitialAdHolder state = interstitialState;
        if (state != null) {
            InneractiveAdSpot spot = state.spot;
            // Showing needs a selected fullscreen unit controller. With no holder, no spot or
            // another controller type, the call returns without showing or reporting anything.
            InneractiveUnitController selectedController = spot != null
                    ? spot.getSelectedUnitController()
                    : null;
            InneractiveFullscreenUnitController fullscreenController = selectedController instanceof InneractiveFullscreenUnitController
                    ? (InneractiveFullscreenUnitController) selectedController
                    : null;
            if (fullscreenController != null) {
                fullscreenController.show(activity);
            }
        }
    }
}
