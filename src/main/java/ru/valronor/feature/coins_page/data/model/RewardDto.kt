/*
 * Gson-decoded reward result: a success flag, the reward, the balance, the premium flag and the
 * next manual ad timestamp string.
 */
package ru.valronor.feature.coins_page.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RewardDto(
    val success: Boolean,
    val reward: Int,
    val balance: Int,
    @SerializedName("is_premium_activated") val isPremiumActivated: Boolean,
    @SerializedName("next_manual_ad_ts") val nextManualAdTime: String?,
)
