/*
 * Domain operations of the coins screen: loading screen data, claiming a reward, buying a premium
 * product by id, switching and reading the rewarded ad mode, and reporting a watched ad.
 */
package ru.valronor.feature.coins_page.domain.interactors

import ru.valronor.feature.coins_page.domain.CoinsScreenContent
import ru.valronor.feature.coins_page.domain.GetProduct
import ru.valronor.feature.coins_page.domain.Reward

interface CoinsInteractor {

    suspend fun getScreenData(): Result<CoinsScreenContent>

    suspend fun getRewarded(): Result<Unit>

    suspend fun getProduct(premiumId: Int): Result<GetProduct>

    suspend fun changeAdMode(adMode: Boolean): Result<Unit>

    suspend fun getRewardedAdMode(): Boolean

    suspend fun watchAd(): Result<Reward>

}
