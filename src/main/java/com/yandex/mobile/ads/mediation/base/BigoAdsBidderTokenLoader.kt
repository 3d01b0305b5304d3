/*
 * Fetches a Bigo Ads bidder token and reports it to the listener, initializing the SDK first when
 * needed. If the SDK is not yet initialized, the app id is parsed from the server extras and the
 * token is fetched in the initializer's callback; otherwise it is fetched at once. Every failure
 * path ends in onBidderTokenFailedToLoad with a message string.
 */
package com.yandex.mobile.ads.mediation.base

import android.content.Context
import com.quarilin.ads.mediation.banner.MediatedBannerSize
import com.quarilin.ads.mediation.base.MediatedBidderTokenLoadListener
import sg.bigo.ads.BigoAdSdk

internal class BigoAdsBidderTokenLoader(
    private val initializer: BigoAdsInitializer,
    private val dataParserFactory: BigoAdsMediationDataParser.Factory
) {
    fun loadBidderToken(
        context: Context,
        extras: Map<String, String>,
        listener: MediatedBidderTokenLoadListener,
        bannerSize: MediatedBannerSize? = null
    ) {
        val mediationDataParser = dataParserFactory.create(serverExtras = extras)
        try {
            // The app id is found only when both app and slot ids parse, so extras with app_id but
            // no slot_id or composite_id give null here.
            val appId = mediationDataParser.parseBigoAdsIdentifiers()?.appId
            // Once the SDK is initialized, the extras are not consulted at all.
            if (!initializer.isInitialized()) {
                if (appId != null) {
                    initializer.initialize(context = context, appId = appId) {
                        provideTokenFromInitializedSdk(listener,bannerSize)
                    }
                } else {
                    listener.onBidderTokenFailedToLoad(ERROR_INVALID_REQUEST_PARAMETERS)
                }
            } else {
                provideTokenFromInitializedSdk(listener,bannerSize)
            }
        } catch (error: Throwable) {
            listener.onBidderTokenFailedToLoad("$ERROR_BIDDER_TOKEN_LOADING${error.message}")
        }

    }

    private fun provideTokenFromInitializedSdk(
        listener: MediatedBidderTokenLoadListener,
        bannerSize: MediatedBannerSize? = null
    ) {
        try {
            val bidderToken = BigoAdSdk.getBidderToken()
            if (bidderToken != null) {
                listener.onBidderTokenLoaded(bidderToken, bannerSize)
            } else {
                // A null token is reported with the not-initialized message.
                listener.onBidderTokenFailedToLoad(ERROR_SDK_IS_NOT_INITIALIZED)
            }
        } catch (error: Throwable) {
            listener.onBidderTokenFailedToLoad("$ERROR_BIDDER_TOKEN_LOADING${error.message}")
        }
    }

    companion object {
        private const val ERROR_INVALID_REQUEST_PARAMETERS =
            "Invalid token request parameters"
        private const val ERROR_BIDDER_TOKEN_LOADING = "Failed to load bidder token: "
        private const val ERROR_SDK_IS_NOT_INITIALIZED = "Failed to initialize Bigo SDK"
    }
}
