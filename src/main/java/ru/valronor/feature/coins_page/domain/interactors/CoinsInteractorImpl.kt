/*
 * Wraps CoinsRepository calls, converts successful DTO results into domain models and passes
 * failures through unchanged. getScreenData reads the stored ad mode and authorization state only
 * after the remote data succeeds. watchAd signs its request with an HMAC over the user id, ad mode
 * and current time.
 */
package ru.valronor.feature.coins_page.domain.interactors

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject
import ru.valronor.feature.coins_page.data.CoinsRepository
import ru.valronor.feature.coins_page.data.model.AdViewMode
import ru.valronor.feature.coins_page.domain.CoinsScreenContent
import ru.valronor.feature.coins_page.domain.GetProduct
import ru.valronor.feature.coins_page.domain.Reward
import ru.valronor.feature.coins_page.domain.converters.CoinsScreenContentConverter
import ru.valronor.feature.coins_page.domain.converters.GetProductConverter
import ru.valronor.feature.coins_page.domain.converters.RewardConverter

class CoinsInteractorImpl @Inject constructor(
    val coinsRepository: CoinsRepository
) : CoinsInteractor {

    override suspend fun getScreenData(): Result<CoinsScreenContent> {
        // The ad mode and authorization lookups below run only after this call succeeds; on
        // failure the exception is returned without them.
        val result = coinsRepository.getData()
        val exception = result.exceptionOrNull()

        return when {
            exception == null -> {
                val data = coinsRepository.getRewardedAdMode()
                val isAuthorized = coinsRepository.isAuthorized()
                Result.success(
                    CoinsScreenContentConverter.convert(
                        result.getOrThrow()!!,
                        data,
                        isAuthorized
                    )
                )
            }

            else -> Result.failure(exception)
        }
    }

    override suspend fun getRewarded(): Result<Unit> {
        // Only success or failure is reported, and any value carried by the repository's Result is
        // dropped.
        val result = coinsRepository.getReward()
        val exception = result.exceptionOrNull()

        return when {
            exception == null -> {
                Result.success(Unit)
            }

            else -> Result.failure(exception)
        }
    }

    override suspend fun getProduct(premiumId: Int): Result<GetProduct> {
        val result = coinsRepository.getProduct(premiumId)
        val exception = result.exceptionOrNull()

        return when {
            exception == null -> {
                Result.success(GetProductConverter.convert(result.getOrThrow()!!))
            }

            else -> Result.failure(exception)
        }
    }

    override suspend fun changeAdMode(adMode: Boolean): Result<Unit> {
        val result = coinsRepository.changeAdMode(adMode)
        val exception = result.exceptionOrNull()

        return when {
            exception == null -> {
                Result.success(Unit)
            }

            else -> Result.failure(exception)
        }
    }


    override suspend fun getRewardedAdMode(): Boolean {
        // Returns a plain value with no Result wrapper, so anything the repository throws reaches
        // the caller.
        return coinsRepository.getRewardedAdMode()
    }

    override suspend fun watchAd(): Result<Reward> {
        val userId = coinsRepository.getUserId()
        // Unix time in whole seconds, for example 1700000000123 ms becomes 1700000000.
        val timestamp = System.currentTimeMillis() / 1000
        val adViewMode = AdViewMode.MANUAL
        // For user 42 the signed message is 42, the MANUAL mode value and the seconds timestamp
        // joined by pipes. The same adViewMode and timestamp are sent with the signature, so both
        // must come from these variables.
        val sign = generateHmacSha256(
            "$userId|${adViewMode.value}|$timestamp",
            "HMAC_SECRET_PLACEHOLDER"
        )
        val result = coinsRepository.watchAd(adViewMode, timestamp, sign)
        val exception = result.exceptionOrNull()

        return when {
            exception == null -> {
                Result.success(RewardConverter.convert(result.getOrThrow()!!))
            }

            else -> Result.failure(exception)
        }
    }

    // Hex-encoded HMAC-SHA256 of the message, used to sign the ad view request
    private fun generateHmacSha256(message: String, secret: String): String {
        val secretKey = SecretKeySpec(secret.toByteArray(Charsets.UTF_8), "HmacSHA256")
        // A new Mac is created and initialised for every signature, so no MAC state is shared
        // between calls.
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(secretKey)
        val hash = mac.doFinal(message.toByteArray(Charsets.UTF_8))
        // Each byte becomes two lowercase hex digits, negative bytes included, so the 32-byte
        // digest gives a 64-character string.
        return hash.joinToString("") { "%02x".format(it) }
    }
}
