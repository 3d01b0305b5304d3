/*
 * Holds coin page data decoded by Gson from snake_case keys: the user's coins, the reward amount,
 * the premium state and the premium offers. Timestamps stay raw strings and are null when absent.
 */
package ru.valronor.feature.coins_page.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CoinsDto(
    @SerializedName("user_coins") val userCoins: Int,
    @SerializedName("reward_coins") val rewardCoins: Int,
    @SerializedName("premium_subs") val premiumSubs: List<PremiumDto>,
    @SerializedName("is_premium_activated") val isPremiumActivated: Boolean,
    @SerializedName("premium_until_ts") val premiumUntil: String?,
    @SerializedName("next_manual_ad_ts") val nextManualAdTime: String?,
) {
    /**
     * Without SerializedName, default Gson naming expects keys identical to the property names,
     * such as periodUnit and bestCost.
     */
    @Keep
    data class PremiumDto(
        val id: Int,
        val cost: Int,
        val period: Int,
        val periodUnit: String,
        val bestCost: Boolean
    )
}
