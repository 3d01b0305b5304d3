/*
 * Connects an ad's show lifecycle to the session and the publisher's DismissibleAdCallback, and
 * reacts when the cached content for a URL is evicted. ShowCallbackAdapter is an inner class, so
 * it reads and updates the enclosing session's controller and showing/ready state directly.
 * CacheObserver instead holds an explicit session reference and collects the repository's cache
 * event flow until the flow ends, fails or is cancelled.
 */
package com.chartboost.sdk.impl

import com.chartboost.sdk.callbacks.DismissibleAdCallback
import com.chartboost.sdk.events.ChartboostError
import com.chartboost.sdk.events.DismissEvent
import com.chartboost.sdk.events.ImpressionEvent
import com.chartboost.sdk.events.ShowEvent
import java.net.URL
import java.util.concurrent.CancellationException
import unnamed.Alignment2
import unnamed.CoroutineScope
import unnamed.catch

class AdShowSession() {
    internal inner class ShowCallbackAdapter(
        private val callback: DismissibleAdCallback,
        private val onShown: Alignment2,
    ) : AdShowListener2() {
        override fun onAdShown() {
            onShown.invoke()
        }

        override fun onImpression() {
            val currentAd = adController().currentAd()
            val auctionId = currentAd?.auctionId()
            // The ShowEvent only supplies the adID for the ImpressionEvent; when currentAd is null
            // the auctionId passed here is null.
            val showEvent = ShowEvent(auctionId, ad())
            markImpressionRecorded()
            callback.onImpressionRecorded(
                ImpressionEvent(showEvent.adID, ad()),
            )
            val owner = this@AdShowSession
            // The impression callback has already fired at this point, so a null currentAd skips
            // only controller tracking and logs a warning.
            if (currentAd != null) {
                owner.adController().trackImpression(currentAd)
            } else {
                Logger2.warning("Cannot track impression: currentAd is null for location ${owner.ad().location}")
            }
        }

        override fun onAdDismissed() {
            // Showing is cleared on every dismiss, while ready is cleared unless
            // shouldKeepReadyAfterDismiss returns true for this session.
            setShowing(false)

            if (!shouldKeepReadyAfterDismiss(this@AdShowSession)) {
                setReady(false)
            }

            // Read after the state updates; a null currentAd gives the DismissEvent a null
            // auctionId.
            val currentAd = adController().currentAd()
            callback.onAdDismiss(
                DismissEvent(
                    currentAd?.auctionId(),
                    ad(),
                ),
            )
        }
    }

    class CacheObserver(
        private val repository: CacheRepository,
        private val url: URL,
        private val session: AdShowSession,
    ) {
        suspend fun invokeCoroutine(scope: CoroutineScope) {
            try {
                // The catch operator logs errors thrown upstream of it and then ends the flow
                // normally, wrapping non-Exception throwables, so those errors never reach the
                // outer Exception handler.
                repository.observeCacheEvents(url)
                    .catch { exception ->
                        val cacheError =
                            ChartboostError.Other.Unknown(
                                "Cache observer flow error for URL: $url",
                                when (exception) {
                                    is Exception -> exception
                                    else -> Exception(exception)
                                },
                            )
                        Logger2.error(
                            "[${cacheError.code}] ${cacheError.constant} - Cache observer error",
                            cacheError,
                        )
                    }.collect { event ->
                        when (event) {
                            is CacheEvent.CacheEvictionEvent -> {
                                // The eviction is logged as an error while the ad is showing and
                                // as a warning otherwise; either way the controller is expired
                                // with the event's reason, then the session is notified.
                                val showing = session.isShowing()
                                val auctionId = session.adController().currentAd()?.auctionId()
                                if (showing) {
                                    Logger2.error(
                                        "Ad cache evicted while showing: location=${session.ad().location}, " +
                                            "auctionId=$auctionId, reason=${event.reason()}, url=${event.url()}",
                                    )
                                } else {
                                    Logger2.warning(
                                        "Ad cache evicted: location=${session.ad().location}, " +
                                            "auctionId=$auctionId, reason=${event.reason()}, url=${event.url()}",
                                    )
                                }
                                session.adController().expire(event.reason())
                                session.onCacheEvicted()
                            }
                            else -> {}
                        }
                    }
            } catch (e: CancellationException) {
                // This handler must stay ahead of the Exception one because CancellationException
                // is an Exception; rethrowing lets coroutine cancellation propagate instead of
                // being swallowed.
                Logger2.debug("Cache observer cancelled for ${session.ad().location}, URL: $url")
                throw e
            } catch (e: Exception) {
                // Other failures, such as ones thrown by the collect body, are logged and not
                // rethrown, so the function returns normally.
                val error =
                    ChartboostError.Other.Unknown(
                        "Failed to collect cache events for ${session.ad().location}",
                        e,
                    )
                Logger2.error(
                    "[${error.code}] ${error.constant} - Cache event collection failed, URL: $url",
                    error,
                )
            } finally {
                // Runs on every exit path, including cancellation.
                Logger2.debug("Cache observer collect loop finished for ${session.ad().location}, URL: $url")
            }
        }
    }
}
