/*
 * Contract for the coins page data layer. It covers sign-in checks, the rewarded ad mode flag, and
 * the calls for account info, ad rewards and purchases. Most of these calls report their outcome
 * through Result.
 */
package ru.valronor.feature.coins_page.data

import ru.valronor.feature.coins_page.data.model.AdViewMode
import ru.valronor.feature.coins_page.data.model.CoinsDto
import ru.valronor.feature.coins_page.data.model.GetProductDto
import ru.valronor.feature.coins_page.data.model.RewardDto

interface CoinsRepository {

    suspend fun getRewardedAdMode(): Boolean

    suspend fun changeAdMode(adMode: Boolean): Result<Unit>

    suspend fun isAuthorized(): Boolean

    suspend fun getUserId(): String?

    suspend fun getData(): Result<CoinsDto?>

    suspend fun watchAd(type: AdViewMode, ts: Long, sign: String): Result<RewardDto?>

    suspend fun getProduct(premiumId: Int): Result<GetProductDto?>

    suspend fun getReward(): Result<Unit>

}
