/*
 * Holds everything the coins page shows: the user's coin balance and reward size, authorization
 * and premium flags, optional timestamps kept as strings, and the premium plans offered.
 */
package ru.valronor.feature.coins_page.domain

import androidx.annotation.Keep

@Keep
data class CoinsScreenContent(
    val userCoins: Int,
    val rewardCoins: Int,
    val isAuthorized: Boolean,
    val premiumSubs: List<Premium>,
    val isPremiumActivated: Boolean,
    val rewardedAdMode: Boolean,
    val premiumUntil: String?,
    val nextManualAdTime: String?,
) {
    @Keep
    enum class PeriodUnit {
        MINUTES, // Минуты
        HOURS,   // Часы
        DAYS,    // Дни
        MONTHS   // Месяцы
    }

    /**
     * One premium plan. Its length is the count in period paired with periodUnit, and periodUnit
     * may be null.
     */
    @Keep
    data class Premium(
        val id: Int,
        val cost: Int,
        val period: Int,
        val periodUnit: PeriodUnit?, // minutes, hours, days, months
        val bestCost: Boolean,
    )
}
