/*
 * Drives the coins screen: it turns CoinsEvents from the UI into calls on CoinsInteractor and
 * publishes the results in two ways, as a CoinsScreenState in state and as one-off CoinsEffect
 * values in effect. Loading starts from init. Each later change to balance, premium or ad data is
 * written as a copy of the current Content state, so those changes only take effect once content
 * has loaded. Interactor calls run in coroutines started by launchOnIo, and Refresh waits on the
 * Job returned by loadContent before it reports RefreshEnd. Depending on the event, a failure ends
 * up as an Error state, an alert effect, or only a log entry.
 */
package ru.valronor.feature.coins_page.presentation

import java.time.Duration
import java.time.Instant
import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import ru.valronor.common.core.base.BaseViewModel
import ru.valronor.feature.coins_page.domain.converters.CoinsErrorConverter
import ru.valronor.feature.coins_page.domain.interactors.CoinsInteractor
import ru.valronor.feature.coins_page.presentation.events.CoinsEffect
import ru.valronor.feature.coins_page.presentation.events.CoinsEvents

/**
 * Built through javax.inject constructor injection; the interactor is the single source of screen
 * data, purchases, rewards and the ad mode.
 */
class CoinsViewModel @Inject constructor(
    val coinsInteractor: CoinsInteractor,
) : BaseViewModel() {

    /**
     * Starts as Loading, so the screen shows a loader until the first loadContent finishes; Retry
     * sets it back to Loading, but Refresh does not.
     */
    private val mutableState = MutableStateFlow<CoinsScreenState>(CoinsScreenState.Loading)
    val state: StateFlow<CoinsScreenState> = mutableState.asStateFlow()

    /**
     * With no replay and no buffer, emit suspends until every current collector has taken the
     * value, and an effect emitted while nothing collects is lost, not queued.
     */
    private val mutableEffect = MutableSharedFlow<CoinsEffect>()
    val effect: SharedFlow<CoinsEffect> = mutableEffect.asSharedFlow()

    /**
     * Property initializers and init blocks run in the order they are declared, so the flows above
     * already exist here; placing this block above them would call onEvent on fields that are not
     * yet set.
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
                // Read before the coroutine starts because the failure branch also needs it, to
                // look up the price in the shown premiumSubs list.
                val productId = events.productId
                launchOnIo {
                    coinsInteractor.getProduct(
                        premiumId = productId
                    ).fold(
                        onSuccess = { product ->
                            updateBalance(product.balance)
                            updatePremiumStatus(product.isPremiumActivated)
                            updatePremiumTime(product.premiumUntil)
                            onEffect(
                                CoinsEffect.SuccessBuyProduct(
                                    sent = product.spent,
                                )
                            )
                        },
                        onFailure = { error: Throwable ->
                            // The server refuses a purchase the balance does not cover with the
                            // code "not_enough"; the screen then tells how many coins are missing.
                            val content = (state.value as? CoinsScreenState.Content)?.content
                            val cost = content?.premiumSubs?.find { it.id == productId }?.cost
                            onEffect(
                                if (content != null && cost != null && CoinsErrorConverter.convert(error.message.orEmpty()) != null) {
                                    // Example: with 30 coins shown and a product costing 50, the
                                    // effect carries coins = 30 and afterCoins = 50. Without shown
                                    // content or a matching product, the plain alert is used
                                    // instead.
                                    CoinsEffect.LowCoins(coins = content.userCoins, afterCoins = cost)
                                } else {
                                    CoinsEffect.ErrorAlert(error.message)
                                }
                            )
                            logError(
                                error = error,
                                name = "GetProductJob()",
                            )
                        }
                    )
                }
            }

            // Sent when the ad reports its reward: the server credits the coins, or refuses while the
            // wait for the next ad runs. A failed reward leaves the balance as it was. The failure
            // is only logged.
            CoinsEvents.GetReward -> {
                launchOnIo {
                    // The next ad time is stored whether or not the reward was granted, so the
                    // screen's timer follows the server on both paths.
                    coinsInteractor.watchAd().fold(
                        onSuccess = { reward ->
                            updateAdTimer(reward.nextManualAdTime)
                            if (reward.success) {
                                updateBalance(reward.balance)
                                onEffect(CoinsEffect.SuccessRewardAlert(reward = reward.reward))
                            } else {
                                // The server's next ad time is turned into the countdown text that
                                // the wait effect carries; see timeLeft.
                                onEffect(CoinsEffect.WaitLimitTime(time = timeLeft(reward.nextManualAdTime)))
                            }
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
                    // The call is wrapped in runCatching so that an exception it throws goes to
                    // onFailure instead of ending the coroutine.
                    runCatching { coinsInteractor.getRewardedAdMode() }.fold(
                        onSuccess = { adMode ->
                            val oldState = state.value
                            if (oldState is CoinsScreenState.Content) {
                                // If the state is still Loading or Error, nothing is written, so a
                                // mode read before content arrives is dropped.
                                mutableState.value = oldState.copy(
                                    oldState.content.copy(rewardedAdMode = adMode)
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
                // The mode is kept in the preferences; the state shows it once it is stored, and the
                // balance is read again.
                val adMode = events.adMode
                launchOnIo {
                    // The state changes and the screen data is fetched again only after the store
                    // succeeds; from that data only userCoins is applied, and the rest of the
                    // shown content stays as it was.
                    coinsInteractor.changeAdMode(adMode).fold(
                        onSuccess = {
                            val oldState = state.value
                            if (oldState is CoinsScreenState.Content) {
                                mutableState.value = oldState.copy(
                                    oldState.content.copy(rewardedAdMode = adMode)
                                )
                            }
                            coinsInteractor.getScreenData().fold(
                                onSuccess = { content ->
                                    updateBalance(content.userCoins)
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
                    // Checked inside the coroutine, so the ad is requested only while content is
                    // shown; in Loading or Error the event does nothing.
                    if (state.value !is CoinsScreenState.Content) return@launchOnIo
                    mutableEffect.emit(
                        value = CoinsEffect.WatchAd(),
                    )
                }
            }

            // The end of the reload is told to the screen, which then hides its refresh indicator.
            CoinsEvents.Refresh -> {
                launchOnIo {
                    // join suspends until loadContent's coroutine has finished, whether it
                    // succeeded or failed, so RefreshEnd comes after the new state is set. Unlike
                    // Retry, this keeps the old content visible in the meantime.
                    loadContent().join()
                    mutableEffect.emit(CoinsEffect.RefreshEnd)
                }
            }

            CoinsEvents.Retry -> {
                mutableState.update {
                    CoinsScreenState.Loading
                }
                // The state is reset to Loading first so the screen leaves its Error view before
                // the new request starts.
                loadContent()
            }
        }
    }

    /**
     * Returns the Job so Refresh can wait on it. On success, the whole content is replaced, which
     * overwrites any balance or ad mode the helpers set earlier. On failure, the state becomes
     * Error with the exception message, which may be null.
     */
    private fun loadContent(): Job {
        return launchOnIo {
            coinsInteractor.getScreenData().fold(
                onSuccess = { content ->
                    mutableState.value = CoinsScreenState.Content(content)
                },
                onFailure = { error: Throwable ->
                    mutableState.value = CoinsScreenState.Error(error.message)
                    logError(
                        error = error,
                        name = "InitializationJob()",
                    )
                }
            )
        }
    }

    /**
     * The wait until [until] (epoch seconds, as the server sends it) as minutes and seconds, e.g.
     * "09:58"; an unknown or past time gives "00:00".
     */
    private fun timeLeft(until: String?): String {
        // A time already passed gives a negative duration that is clamped to 0, and a null from
        // parsePremiumInstant also gives 0. Minutes are not capped at 59: 3725 seconds gives 62
        // and 5, so "62:05".
        val seconds = parsePremiumInstant(until)?.let { Duration.between(Instant.now(), it).seconds }?.coerceAtLeast(0) ?: 0
        return "%02d:%02d".format(seconds / 60, seconds % 60)
    }

    /**
     * Emits in its own coroutine, so the fold lambdas that call it are not held up while
     * collectors handle the effect.
     */
    private fun onEffect(effect: CoinsEffect) {
        launchOnIo {
            mutableEffect.emit(effect)
        }
    }

    // The update helpers below only apply when content is already shown.
    private fun updateAdTimer(adTimer: String?) {
        // Each helper copies both the state wrapper and its content, changes one field and writes
        // back a new value, so StateFlow collectors see the change.
        val content = mutableState.value as? CoinsScreenState.Content
        if (content != null) {
            mutableState.value = content.copy(content.content.copy(nextManualAdTime = adTimer))
        }
    }

    /**
     * The balance is the figure the server returned, not one computed here.
     */
    private fun updateBalance(balance: Int) {
        val content = mutableState.value as? CoinsScreenState.Content
        if (content != null) {
            mutableState.value = content.copy(content.content.copy(userCoins = balance))
        }
    }

    private fun updatePremiumStatus(premiumStatus: Boolean) {
        val content = mutableState.value as? CoinsScreenState.Content
        if (content != null) {
            mutableState.value = content.copy(content.content.copy(isPremiumActivated = premiumStatus))
        }
    }

    private fun updatePremiumTime(premiumTime: String?) {
        val content = mutableState.value as? CoinsScreenState.Content
        if (content != null) {
            mutableState.value = content.copy(content.content.copy(premiumUntil = premiumTime))
        }
    }
}
