/*
 * Declares the one-off outcomes the coins screen can signal: finished refresh, errors, purchase or
 * reward success, ad prompts, waits and insufficient coins.
 */
package ru.valronor.feature.coins_page.presentation.events

sealed interface CoinsEffect {
    data object RefreshEnd : CoinsEffect
    data class ErrorAlert(val text: String?) : CoinsEffect
    data class SuccessBuyProduct(
        val sent: Int
    ) : CoinsEffect
    data class SuccessRewardAlert(
        val reward: Int
    ) : CoinsEffect
    /**
     * A plain class rather than an object or data class, so each instance equals only itself.
     */
    class WatchAd : CoinsEffect
    data class WaitLimitTime(val time: String) : CoinsEffect
    data class LowCoins(val coins: Int, val afterCoins: Int) : CoinsEffect
}
