/*
 * Starts the Chartboost SDK at most once per process after applying privacy settings. Privacy
 * configuration runs on every init call, while a companion-level flag shared by all instances lets
 * only the first call reach startSDK, which also skips starting when the SDK reports it has
 * started. Start results are logged.
 */
package com.yandex.mobile.ads.mediation.base

import android.content.Context
import com.chartboost.sdk.Chartboost
import com.chartboost.sdk.events.StartError
import java.util.concurrent.atomic.AtomicBoolean

internal class ChartboostInitializer (
    private val chartboostPrivacyPolicyConfigurator: ChartboostPrivacyPolicyConfigurator,
) {

    fun init(
        context: Context,
        appId: String,
        appSignature: String,
        mediationDataParser: ChartboostMediationDataParser,
    ) {
        val applicationContext = context.applicationContext
        chartboostPrivacyPolicyConfigurator.configureUserPrivacyPolicy(
            context = applicationContext,
            mediationDataParser = mediationDataParser,
        )
        // The flag is set before starting and never cleared, so later calls only log, even if the
        // first start failed.
        if (initialized.compareAndSet(false, true)) {
            startSDK(context, appId, appSignature)
        } else {
            ChartboostPublicLogger.logD("Chartboost SDK already being initialized")
        }
    }

    private fun startSDK(
        context: Context,
        appId: String,
        appSignature: String,
    ) {
        if (!Chartboost.isSdkStarted()) {
            Chartboost.startWithAppId(context, appId, appSignature) { startError: StartError? ->
                if (startError != null) {
                    ChartboostPublicLogger.logD(
                        "Chartboost SDK initialized failed because of " +
                            "error: $startError, data: appId $appId"
                    )
                    // A start error carrying an exception is rethrown from the callback; one
                    // without is only logged.
                    startError.exception?.let { throw it }
                } else {
                    ChartboostPublicLogger.logD("Chartboost SDK initialized successfully")
                }
            }
        } else {
            ChartboostPublicLogger.logD("Chartboost SDK already being started")

        }
    }

    companion object {
        private val initialized = AtomicBoolean()
    }
}
