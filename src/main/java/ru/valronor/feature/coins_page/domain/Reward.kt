/*
 * Outcome of a reward, with coins granted, new balance and next manual ad time.
 */
package ru.valronor.feature.coins_page.domain

import androidx.annotation.Keep

@Keep
data class Reward(
    val success: Boolean,
    val reward: Int,
    val balance: Int,
    val nextManualAdTime: String?
)
