/*
 * Adapts Inneractive banner ads to the mediation banner interface. loadBanner validates
 * identifiers, applies consent and child-audience flags, and launches SDK initialization on the
 * coordinator's scope with a BannerLoadCallback. _access$load builds a spot, a unit controller and
 * a container and starts the request; BannerRequestListener and BannerEventsListener then report
 * the results. adState, adView and config hold per-load state that getAdObject reads and
 * onInvalidate tears down. Bidder tokens are fetched through ExecKey once a composite id is
 * present.
 */
package com.yandex.mobile.ads.mediation.digitalturbine;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager;
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController;
import com.quarilin.ads.mediation.banner.MediatedBannerAdapter;
import com.quarilin.ads.mediation.base.MediatedAdapterInfo;
import com.quarilin.ads.mediation.base.MediatedBidderTokenLoadListener;
import com.quarilin.ads.mediation.base.MediatedBidderTokenLoader;
import com.quarilin.ads.mediation.base.model.MediatedAdObject;
import com.quarilin.ads.mediation.base.model.MediatedAdObjectInfo;

import java.util.Map;

import unnamed.EmptyMaps;
import unnamed.LaunchUtils;
import unnamed.Objects2;

public abstract class DigitalTurbineBannerAdapter extends MediatedBannerAdapter
        implements MediatedBidderTokenLoader {

    /**
     * Holds the spot, unit controller and container of the latest load. It is null before any load
     * and after onInvalidate.
     */
    public BannerAdHolder adState;

    /**
     * The container that getAdObject hands out, assigned at the end of _access$load.
     */
    public FrameLayout adView;

    /**
     * Identifiers from the latest loadBanner call. They are stored even when parsing yields null,
     * and getAdObject then returns null.
     */
    public AdUnitIdentifiers config;

    public final ErrorMapper errorMapper;

    public final BannerSpotFactory sdkSpotFactory;

    public final ParametersProvider parameterValidator;

    public final ConsentConfigurator consentManager;

    public final InitializationCoordinator sdkCoordinator;

    public final ExecKey tokenLoader;

    public DigitalTurbineBannerAdapter() {
        errorMapper = new ErrorMapper();
        sdkSpotFactory = SdkComponents.bannerSpotFactory;
        parameterValidator = new ParametersProvider();
        consentManager = (ConsentConfigurator) SdkComponents.consentConfigurator.getValue();
        sdkCoordinator = SdkComponents.coordinator;
        tokenLoader = new ExecKey(new BidderTokenProvider(), sdkCoordinator);
    }

    // Creates a fresh spot and either loads the bid response or requests an ad by slot id.
    public static final void _access$load(
            DigitalTurbineBannerAdapter adapter,
            Context context,
            AdUnitIdentifiers identifiers,
            String bidResponse,
            CommandTask eventSink
    ) {
        // Adapter state is replaced with a new holder before any SDK call, so a later onInvalidate
        // reaches this load's spot and controller.
        BannerAdHolder holder = new BannerAdHolder();
        adapter.adState = holder;
        String slotId = identifiers.slotId;
        InneractiveAdSpot previousSpot = holder.spot;
        if (previousSpot != null) {
            previousSpot.destroy();
        }
        holder.spot = InneractiveAdSpotManager.get().createSpot();
        InneractiveAdViewUnitController unitController = holder.unitController;
        if (unitController == null) {
            unitController = new InneractiveAdViewUnitController();
            holder.unitController = unitController;
        }
        // The events listener forwards impressions and clicks through eventSink, so eventSink must
        // be a BannerListenerForwarder.
        unitController.setEventsListener(new BannerEventsListener(eventSink));
        InneractiveAdSpot spot = holder.spot;
        if (spot != null) {
            spot.addUnitController(unitController);
        }
        FrameLayout container = new FrameLayout(context);
        // Full width and wrapped height. BannerRequestListener replaces these params when the SDK
        // reports a positive content size.
        container.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        holder.container = container;
        spot = holder.spot;
        if (spot != null) {
            spot.setRequestListener(new BannerRequestListener(unitController, container, holder, eventSink));
        }
        spot = holder.spot;
        if (spot != null) {
            // A non-empty bid response is loaded directly. A null or empty one falls back to a
            // request by slot id; for example, "" leads to requestAd.
            if (bidResponse != null && bidResponse.length() != 0) {
                spot.loadAd(bidResponse);
            } else {
                spot.requestAd(new InneractiveAdRequest(slotId));
            }
        }
        // This is the same container that the request listener fills and passes to onAdLoaded.
        adapter.adView = holder.container;
    }

    @Override
    public MediatedAdObject getAdObject() {
        // Returns null unless a container exists and the latest config has a slot id, which
        // becomes the reported ad unit id.
        FrameLayout view = adView;
        if (view == null) {
            return null;
        }

        AdUnitIdentifiers currentConfig = config;
        if (currentConfig == null) {
            return null;
        }
        String placementId = currentConfig.slotId;
        if (placementId == null) {
            return null;
        }
        return new MediatedAdObject(
                view,
                new MediatedAdObjectInfo.Builder().setAdUnitId(placementId).build()
        );
    }

    @Override
    public MediatedAdapterInfo getAdapterInfo() {
        // The adapter version and the network SDK version report the same string.
        return new MediatedAdapterInfo.Builder().setAdapterVersion("8.4.6.0").setNetworkName("digitalturbine")
                .setNetworkSdkVersion("8.4.6.0").build();
    }

    @Override
    public void loadBanner(
            Context context,
            MediatedBannerAdapterListener listener,
            Map<String, ? extends Object> serverParams,
            Map<String, String> localExtras
    ) {
        try {
            MediationParameters parameters = new MediationParameters(serverParams, localExtras);
            AdUnitIdentifiers parseResult = parameters.getIdentifiers();
            config = parseResult;
            // Missing identifiers fail the load at once, before any consent flag is applied or the
            // SDK is initialized.
            if (parseResult == null) {
                listener.onAdFailedToLoad(
                        ErrorMapper.fromMessage("Digital Turbine SDK requires a valid app_id and slot_id")
                );
                return;
            }
            Object consentValue = serverParams.get("user_consent");
            // Only real Boolean values count. A string such as "true" is treated as absent and
            // leaves the SDK consent setting unchanged.
            Boolean userConsent = consentValue instanceof Boolean ? (Boolean) consentValue : null;
            Object ageRestrictedValue = serverParams.get("age_restricted_user");
            Boolean ageRestricted = ageRestrictedValue instanceof Boolean ? (Boolean) ageRestrictedValue : null;
            if (userConsent != null) {
                InneractiveAdManager.setGdprConsent(userConsent.booleanValue());
            }
            // areEqual against TRUE treats null and false alike, so only an explicit true marks
            // the audience as a child.
            if (Objects2.areEqual(ageRestricted, Boolean.TRUE)) {
                InneractiveAdManager.currentAudienceIsAChild();
            }

            BannerLoadCallback loadCallback = new BannerLoadCallback(listener, this, parameters, context, parseResult);
            // SDK initialization for the app id is launched on the coordinator's scope with the
            // application context. loadCallback is handed to it to continue the load.
            LaunchUtils.launch(
                    sdkCoordinator.scope,
                    null,
                    null,
                    new InitializationBlock(
                            sdkCoordinator,
                            loadCallback,
                            context.getApplicationContext(),
                            parseResult.appId,
                            null
                    ),
                    3
            );
        } catch (Throwable throwable) {
            // Any exception, including one from parameter parsing or consent calls, is reported as
            // a load failure carrying its message instead of being thrown to the caller.
            listener.onAdFailedToLoad(
                    ErrorMapper.fromMessage(throwable.getMessage())
            );
        }
    }

    @Override
    public void loadBidderToken(
            Context context,
            Map<String, String> localParams,
            MediatedBidderTokenLoadListener listener
    ) {
        // The composite id is read from local params only, and server params are passed as an
        // empty map. A null or empty id fails without reaching ExecKey.
        String value = new MediationParameters(EmptyMaps.EMPTY, localParams).getCompositeId();
        if (value == null || value.length() == 0) {
            listener.onBidderTokenFailedToLoad("composite_id is missing or invalid");
            return;
        }
        ExecKey.loadBidderToken(tokenLoader, context, value, listener);
    }

    @Override
    public void onInvalidate() {
        // Destroys the spot, unbinds the ad view from its container, then clears every reference,
        // so a repeated call does nothing.
        BannerAdHolder state = adState;
        if (state != null) {
            InneractiveAdSpot spotToDestroy = state.spot;
            if (spotToDestroy != null) {
                spotToDestroy.destroy();
            }
            InneractiveAdViewUnitController unitController = state.unitController;
            if (unitController != null) {
                unitController.unbindView(state.container);
            }
            state.spot = null;
            state.unitController = null;
            state.container = null;
        }
        adState = null;
        adView = null;
        config = null;
    }
}
