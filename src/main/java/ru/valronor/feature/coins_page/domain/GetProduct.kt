/*
 * Outcome of spending coins on a product, with the resulting balance and premium status.
 */
package ru.valronor.feature.coins_page.domain

import androidx.annotation.Keep

@Keep
data class GetProduct(
    val success: Boolean,
    val productId: Int,
    val spent: Int,
    val balance: Int,
    val premiumUntil: String?,
    val isPremiumActivated: Boolean,
)
