package ru.valronor.feature.coins_page.data.model

import androidx.annotation.Keep
import unnamed.DeviceTierKey

/**
 * Kept so minification keeps the names that reflective mapping relies on; the annotated fields
 * take their serialized names from the given keys.
 */
@Keep
data class CoinsDto(
    @DeviceTierKey("user_coins") val userCoins: Int,
    @DeviceTierKey("reward_coins") val rewardCoins: Int,
    @DeviceTierKey("premium_subs") val premiumSubs: List<PremiumDto>,
    @DeviceTierKey("is_premium_activated") val isPremiumActivated: Boolean,
    @DeviceTierKey("premium_until_ts") val premiumUntil: String?,
    @DeviceTierKey("next_manual_ad_ts") val nextManualAdTime: String?,
) {
    @Keep
    data class PremiumDto(
        val id: Int,
        val cost: Int,
        val period: Int,
        val periodUnit: String,
        val bestCost: Boolean
    )
}
