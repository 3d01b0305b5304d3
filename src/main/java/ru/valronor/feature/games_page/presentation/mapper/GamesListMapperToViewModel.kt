/*
 * Turns a list of game models into adapter items for a list screen: each game becomes a game item,
 * and when the user is not premium an inline ad banner is inserted in front. The banner size comes
 * from the screen's display metrics, read through the injected resources.
 */
package ru.valronor.feature.games_page.presentation.mapper

import android.content.res.Resources
import javax.inject.Inject
import kotlin.math.roundToInt
import ru.valronor.common.core.utils.adapter.DelegateAdapterItem
import ru.valronor.common.coreui.view.ad_banner.AdBannerViewModel
import ru.valronor.common.coreui.view.ad_banner.BannerType
import ru.valronor.common.coreui.view.game_item.GameItemViewModel
import ru.valronor.feature.games_page.domain.model.GamesListModel

class GamesListMapperToViewModel @Inject constructor(private val appResources: Resources) {
    fun map(gamesList: List<GamesListModel>, premium: Boolean): List<DelegateAdapterItem> =
        gamesList.map {
            GameItemViewModel(
                gameImage = it.gameImage,
                gameName = it.gameName,
                gameId = it.gameId
            )
        }.toMutableList<DelegateAdapterItem>().also {
            // Only non-premium users get the banner, and it goes to index 0 so it always heads the
            // list; premium users get just the game items, in input order.
            if (!premium)
                it.add(0, AdBannerViewModel(
                    adId = BLOCK_ID,
                    bannerHeight = spanCount,
                    bannerWidth = (appResources.displayMetrics.widthPixels / appResources.displayMetrics.density).roundToInt(),
                    bannerType = BannerType.INLINE_SIZE
                ))
        }

    // Screen height in dp, divided by four
    private val spanCount = (appResources.displayMetrics.heightPixels / appResources.displayMetrics.density).roundToInt() / 4

    companion object {
        private const val BLOCK_ID = "YOUR_AD_BLOCK_ID"
    }
}
