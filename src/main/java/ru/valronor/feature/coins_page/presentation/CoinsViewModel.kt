package ru.valronor.feature.coins_page.presentation

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import ru.valronor.common.core.base.BaseViewModel
import ru.valronor.feature.coins_page.domain.interactors.CoinsInteractor
import ru.valronor.feature.coins_page.presentation.events.CoinsEffect
import ru.valronor.feature.coins_page.presentation.events.CoinsEvents

class CoinsViewModel @Inject constructor(
    val coinsInteractor: CoinsInteractor,
) : BaseViewModel() {

    private val mutableState = MutableStateFlow<CoinsScreenState>(CoinsScreenState.Loading)
    val state: StateFlow<CoinsScreenState> = mutableState.asStateFlow()

    /**
     * With no replay and no buffer, emit suspends until every current collector takes the effect,
     * and an effect emitted while nobody collects is lost.
     */
    private val mutableEffect = MutableSharedFlow<CoinsEffect>()
    val effect: SharedFlow<CoinsEffect> = mutableEffect.asSharedFlow()

    /**
     * Loading starts as soon as the view model is built, so collectors first see Loading and then
     * Content or Error.
     */
    init {
        onEvent(CoinsEvents.Initialization)
    }

    fun onEvent(events: CoinsEvents) {
        when (events) {
            CoinsEvents.Initialization -> {
                loadContent()
            }

            is CoinsEvents.GetProduct -> {
                // The id is read before launching, so the job works with the value that arrived
                // with this event.
                val productId = events.productId
                launchOnIo {
                    coinsInteractor.getProduct(
                        productId = productId
                    ).fold(
                        onSuccess = { product ->
                            onEffect(
                                CoinsEffect.GetProduct(
                                    productToken = product.first,
                                    purchaseToken = product.second,
                                )
                            )
                        },
                        onFailure = { error: Throwable ->
                            logError(
                                error = error,
                                name = "GetProductJob()",
                            )
                        }
                    )
                }
            }

            // A failed reward leaves the balance as it was. The failure is only logged.
            CoinsEvents.GetReward -> {
                launchOnIo {
                    coinsInteractor.getReward().fold(
                        onSuccess = { balance ->
                            updateBalance(balance)
                        },
                        onFailure = { error ->
                            logError(
                                error = error,
                                name = "GetRewardJob()",
                            )
                        }
                    )
                }
            }

            CoinsEvents.GetRewardedAdMode -> {
                launchOnIo {
                    coinsInteractor.getRewardedAdMode().fold(
                        onSuccess = { adMode ->
                            val oldState = state.value
                            if (oldState is CoinsScreenState.Content) {
                                // A mode that arrives while the screen is still Loading or in
                                // Error is discarded. It is not stored for later, so a Retry does
                                // not restore it.
                                mutableState.value = oldState.copy(
                                    oldState.content.copy(rewardAdMode = adMode)
                                )
                            }
                        },
                        onFailure = { error ->
                            logError(
                                error = error,
                                name = "GetRewardedModeAdJob()",
                            )
                        }
                    )
                }
            }

            is CoinsEvents.ChangeRewardAdMode -> {
                // The mode written to state is the one returned by the interactor, which may
                // differ from the mode that was requested.
                val adMode = events.adMode
                launchOnIo {
                    coinsInteractor.changeRewardAdMode(adMode).fold(
                        onSuccess = { mode ->
                            val oldState = state.value
                            if (oldState is CoinsScreenState.Content) {
                                mutableState.value = oldState.copy(
                                    oldState.content.copy(rewardAdMode = mode)
                                )
                            }
                            coinsInteractor.getReward().fold(
                                onSuccess = { balance ->
                                    updateBalance(balance)
                                },
                                onFailure = { error ->
                                    logError(
                                        error = error,
                                        name = "GetRewardJob()",
                                    )
                                }
                            )
                        },
                        onFailure = { error ->
                            logError(
                                error = error,
                                name = "ChangeRewardModeAdJob()",
                            )
                        }
                    )
                }
            }

            CoinsEvents.WatchAd -> {
                launchOnIo {
                    // Ads are requested only once content is loaded, so a WatchAd event that
                    // arrives during Loading or Error is dropped here without emitting anything.
                    if (state.value !is CoinsScreenState.Content) return@launchOnIo
                    mutableEffect.emit(
                        value = CoinsEffect.WatchAd(),
                    )
                }
            }

            CoinsEvents.Refresh -> {
                loadContent()
            }

            CoinsEvents.Retry -> {
                // Retry shows Loading again before fetching. Refresh skips this step, so the
                // current content stays on screen while it reloads.
                mutableState.update {
                    CoinsScreenState.Loading
                }
                loadContent()
            }
        }
    }

    /**
     * Each call starts its own job, and overlapping calls are not cancelled, so the last fetch to
     * finish decides the state. On failure the screen moves to Error even if content was already
     * shown.
     */
    private fun loadContent() {
        launchOnIo {
            coinsInteractor.getContent().fold(
                onSuccess = { content ->
                    mutableState.value = CoinsScreenState.Content(content)
                },
                onFailure = { error: Throwable ->
                    mutableState.value = CoinsScreenState.Error
                    logError(
                        error = error,
                        name = "InitializationJob()",
                    )
                }
            )
        }
    }

    /**
     * Emitting from its own job keeps the interactor callback from waiting on a slow effect
     * collector.
     */
    private fun onEffect(effect: CoinsEffect) {
        launchOnIo {
            mutableEffect.emit(effect)
        }
    }

    // The update helpers below only apply when content is already shown.
    private fun updateAdTimer(adTimer: String) {
        // Each helper reads and then writes the state in two steps rather than through update, so
        // two of them racing on different threads can lose one of the changes.
        val content = mutableState.value as? CoinsScreenState.Content
        if (content != null) {
            mutableState.value = content.copy(content.content.copy(adTimer = adTimer))
        }
    }

    private fun updateBalance(balance: Int) {
        val content = mutableState.value as? CoinsScreenState.Content
        if (content != null) {
            mutableState.value = content.copy(content.content.copy(balance = balance))
        }
    }

    private fun updatePremiumStatus(premiumStatus: Boolean) {
        val content = mutableState.value as? CoinsScreenState.Content
        if (content != null) {
            mutableState.value = content.copy(content.content.copy(premiumStatus = premiumStatus))
        }
    }

    private fun updatePremiumTime(premiumTime: String) {
        val content = mutableState.value as? CoinsScreenState.Content
        if (content != null) {
            mutableState.value = content.copy(content.content.copy(premiumTime = premiumTime))
        }
    }
}
