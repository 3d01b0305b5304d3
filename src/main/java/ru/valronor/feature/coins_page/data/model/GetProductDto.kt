/*
 * Gson-decoded product result: a success flag, the product id, coins spent, the balance and
 * premium state, with a nullable premium-until timestamp string.
 */
package ru.valronor.feature.coins_page.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GetProductDto(
    val success: Boolean,
    @SerializedName("product_id") val productId: Int,
    val spent: Int,
    val balance: Int,
    @SerializedName("premium_until_ts") val premiumUntil: String?,
    @SerializedName("is_premium_activated") val isPremiumActivated: Boolean,
)
