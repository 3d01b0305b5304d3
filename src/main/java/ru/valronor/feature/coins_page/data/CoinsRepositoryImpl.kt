/*
 * Implements the repository over stored preferences and the CoinsApi client. The session token and
 * user id are read from PreferencesService on every call, not cached. Each network call runs
 * inside safeApiCall, and the Result it produces is returned as is. The ad mode flag lives only in
 * preferences, and getReward does no work.
 */
package ru.valronor.feature.coins_page.data

import javax.inject.Inject

import ru.valronor.common.core.network.safeApiCall
import ru.valronor.common.core.utils.PreferencesService
import ru.valronor.feature.coins_page.data.model.AdViewMode
import ru.valronor.feature.coins_page.data.model.CoinsDto
import ru.valronor.feature.coins_page.data.model.GetProductDto
import ru.valronor.feature.coins_page.data.model.RewardDto

class CoinsRepositoryImpl @Inject constructor(
    val preferencesService: PreferencesService,
    val coinsApi: CoinsApi
) : CoinsRepository {

    /**
     * Returns true only when both a token and a user id are stored. Only null is tested, so an
     * empty token string still passes.
     */
    override suspend fun isAuthorized(): Boolean {
        val userToken: String? = preferencesService.getUserToken()
        if (userToken == null) {
            return false
        }
        val userId: Int? = preferencesService.getUserId()
        return userId != null
    }

    /**
     * A missing user id is returned as null rather than as text.
     */
    override suspend fun getUserId(): String? =
        preferencesService.getUserId()?.toString()

    /**
     * A null or empty token selects the cookie-less overload. Any other token is sent as the
     * cookie.
     */
    override suspend fun getData(): Result<CoinsDto?> = safeApiCall {
        val userToken = preferencesService.getUserToken()
        if (userToken.isNullOrEmpty()) {
            coinsApi.getData()
        } else {
            coinsApi.getData(userToken)
        }
    }


    override suspend fun watchAd(
        type: AdViewMode,
        ts: Long,
        sign: String
    ): Result<RewardDto?> = safeApiCall {
        // A missing token is sent as an empty cookie. MANUAL maps to "video" and every other mode
        // maps to "interest_video".
        coinsApi.watchAd(
            preferencesService.getUserToken().orEmpty(),
            if (type == AdViewMode.MANUAL) "video" else "interest_video",
            ts,
            sign
        )
    }

    /**
     * With no stored token, an empty cookie is sent.
     */
    override suspend fun getProduct(premiumId: Int): Result<GetProductDto?> = safeApiCall {
        coinsApi.getProduct(preferencesService.getUserToken().orEmpty(), premiumId)
    }

    /**
     * Always succeeds without touching the network or preferences.
     */
    override suspend fun getReward(): Result<Unit> {
        return Result.success(Unit)
    }

    override suspend fun getRewardedAdMode(): Boolean {
        return preferencesService.getRewardedAdMode()
    }

    /**
     * Writes the flag and then always reports success.
     */
    override suspend fun changeAdMode(adMode: Boolean): Result<Unit> {
        preferencesService.setRewardedAdMode(adMode)
        return Result.success(Unit)
    }
}
