package ru.valronor.feature.coins_page.data.model

import androidx.annotation.Keep
import unnamed.DeviceTierKey

/**
 * Kept from shrinking; the annotated properties map to the snake_case keys.
 */
@Keep
data class GetProductDto(
    val success: Boolean,
    @DeviceTierKey("product_id") val productId: Int,
    val spent: Int,
    val balance: Int,
    @DeviceTierKey("premium_until_ts") val premiumUntil: String?,
    @DeviceTierKey("is_premium_activated") val isPremiumActivated: Boolean,
)
