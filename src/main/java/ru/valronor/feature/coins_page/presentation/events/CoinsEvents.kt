/*
 * Lists the inputs the coins screen accepts: setup, refresh, retry, buying a product by id,
 * claiming a reward and switching or starting rewarded ads.
 */
package ru.valronor.feature.coins_page.presentation.events

sealed interface CoinsEvents {
    data object Initialization : CoinsEvents
    data object Refresh : CoinsEvents
    data object Retry : CoinsEvents
    data class ChangeRewardAdMode(val adMode: Boolean) : CoinsEvents
    data class GetProduct(
        val productId: Int
    ) : CoinsEvents

    data object GetReward : CoinsEvents
    data object GetRewardedAdMode : CoinsEvents
    data object WatchAd : CoinsEvents
}
