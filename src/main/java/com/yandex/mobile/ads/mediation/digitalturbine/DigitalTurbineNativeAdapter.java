/*
 * Adapts Inneractive native ads to the mediation native interface. loadAd validates identifiers,
 * applies consent and child-audience flags, and rejects a blank app id. It then launches SDK
 * initialization on the shared coordinator with a NativeAdLoader, which builds the spot and
 * reports the results. NativeAdLoader.updateAdObject fills adObject, which getAdObject reads
 * together with configParams. Bidder tokens are fetched through ExecKey once a composite id is
 * present.
 */
package com.yandex.mobile.ads.mediation.digitalturbine;

import android.content.Context;

import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.quarilin.ads.mediation.base.MediatedAdapterInfo;
import com.quarilin.ads.mediation.base.MediatedBidderTokenLoadListener;
import com.quarilin.ads.mediation.base.MediatedBidderTokenLoader;
import com.quarilin.ads.mediation.base.model.MediatedAdObject;
import com.quarilin.ads.mediation.base.model.MediatedAdObjectInfo;
import com.quarilin.ads.mediation.nativeads.MediatedNativeAdapter;
import com.quarilin.ads.mediation.nativeads.MediatedNativeAdapterListener;

import java.util.Map;

import unnamed.EmptyMaps;
import unnamed.LaunchUtils;
import unnamed.Objects2;
import unnamed.StringsUtils;

public abstract class DigitalTurbineNativeAdapter extends MediatedNativeAdapter implements MediatedBidderTokenLoader {
    /**
     * Identifiers of the latest load, stored even when null.
     */
    public AdUnitIdentifiers configParams;
    /**
     * Ad object that NativeAdLoader.updateAdObject copies from a NativeAdHolder; null until then.
     */
    public Object adObject;
    public final ErrorMapper errorMapper = new ErrorMapper();
    public final DefaultNativeViewFactory viewFactory = SdkComponents.nativeViewFactory;
    public final ParametersProvider parameterValidator = new ParametersProvider();
    public final ConsentConfigurator consentManager = (ConsentConfigurator) SdkComponents.consentConfigurator.getValue();
    public final InitializationCoordinator sdkCoordinator = SdkComponents.coordinator;
    public final ExecKey tokenLoader = new ExecKey(new BidderTokenProvider(), sdkCoordinator);
    /**
     * Passed to each NativeAdEventsForwarder that NativeAdLoader creates for this adapter.
     */
    public final NativeAdMapper nativeState = new NativeAdMapper();

    public static final NativeViewFactory access$getViewFactory$p(final DigitalTurbineNativeAdapter adapter) {
        return adapter.viewFactory;
    }

    public static final void access$setNativeView$p(final DigitalTurbineNativeAdapter adapter, final NativeView nativeView) {
    }

    @Override
    public MediatedAdObject getAdObject() {
        // Returns null unless an ad object exists and the latest config has a slot id, which
        // becomes the ad unit id.
        final Object adObject = this.adObject;
        if (adObject == null) {
            return null;
        }
        final AdUnitIdentifiers configParams = this.configParams;
        if (configParams == null) {
            return null;
        }
        final String slotId = configParams.slotId;
        if (slotId == null) {
            return null;
        }
        return new MediatedAdObject(adObject, new MediatedAdObjectInfo.Builder().setAdUnitId(slotId).build());
    }

    @Override
    public MediatedAdapterInfo getAdapterInfo() {
        return new MediatedAdapterInfo.Builder().setAdapterVersion("8.4.6.0").setNetworkName("digitalturbine")
                .setNetworkSdkVersion("8.4.6.0").build();
    }

    @Override
    public void loadAd(
            Context context,
            MediatedNativeAdapterListener listener,
            Map<String, ? extends Object> serverParams,
            Map<String, String> localExtras
    ) {
        try {
            MediationParameters parameters = new MediationParameters(serverParams, localExtras);
            AdUnitIdentifiers parseResult = parameters.getIdentifiers();
            configParams = parseResult;
            // A null parse result fails the load before any consent flag is touched.
            if (parseResult == null) {
                listener.onAdFailedToLoad(
                        ErrorMapper.fromMessage("Digital Turbine SDK requires a valid app_id and slot_id")
                );
                return;
            }
            Object consentValue = serverParams.get("user_consent");
            // Non-Boolean values count as absent and leave the SDK settings unchanged.
            Boolean userConsent = consentValue instanceof Boolean ? (Boolean) consentValue : null;
            Object ageRestrictedValue = serverParams.get("age_restricted_user");
            Boolean ageRestricted = ageRestrictedValue instanceof Boolean ? (Boolean) ageRestrictedValue : null;
            if (userConsent != null) {
                InneractiveAdManager.setGdprConsent(userConsent.booleanValue());
            }
            if (Objects2.areEqual(ageRestricted, Boolean.TRUE)) {
                InneractiveAdManager.currentAudienceIsAChild();
            }
            String appId = parseResult.appId;
            // Consent flags are already applied at this point, yet a blank app id such as "   "
            // still fails the load.
            if (StringsUtils.isBlank(appId)) {
                listener.onAdFailedToLoad(
                        ErrorMapper.fromMessage("Digital Turbine SDK requires a valid app_id and slot_id")
                );
                return;
            }

            NativeAdLoader loadCallback = new NativeAdLoader(this, listener, parameters, context, parseResult);
            // loadCallback is a NativeAdLoader. Its onInitialized starts the ad request, and its
            // onInitializationFailed reports code 1 with the message.
            LaunchUtils.launch(
                    sdkCoordinator.scope,
                    null,
                    null,
                    new InitializationBlock(
                            sdkCoordinator,
                            loadCallback,
                            context.getApplicationContext(),
                            appId,
                            null
                    ),
                    3
            );
        } catch (Throwable throwable) {
            // Any exception is reported as a load failure carrying its message.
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
        // The composite id is read from local params only. A null or empty id fails the token
        // request without calling ExecKey.
        String value = new MediationParameters(EmptyMaps.EMPTY, localParams).getCompositeId();
        if (value == null || value.length() == 0) {
            listener.onBidderTokenFailedToLoad("composite_id is missing or invalid");
            return;
        }
        ExecKey.loadBidderToken(tokenLoader, context, value, listener);
    }
}
