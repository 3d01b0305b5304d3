/*
 * Combines a CoinsDto with the locally read rewarded ad mode and authorization flag into the
 * CoinsScreenContent the screen shows. Each premium subscription DTO is mapped to a Premium entry
 * in the same order.
 */
package ru.valronor.feature.coins_page.domain.converters

import ru.valronor.feature.coins_page.data.model.CoinsDto
import ru.valronor.feature.coins_page.domain.CoinsScreenContent

object CoinsScreenContentConverter {

    fun convert(
        dto: CoinsDto,
        rewardedAdMode: Boolean,
        isAuthorized: Boolean
    ): CoinsScreenContent {
        return CoinsScreenContent(
            userCoins = dto.userCoins,
            rewardCoins = dto.rewardCoins,
            isAuthorized = isAuthorized,
            premiumSubs = dto.premiumSubs.map { subDto ->
                CoinsScreenContent.Premium(
                    id = subDto.id,
                    cost = subDto.cost,
                    period = subDto.period,
                    periodUnit = CoinsScreenContent.PeriodUnit.values().firstOrNull { it.name == subDto.periodUnit },
                    bestCost = subDto.bestCost
                )
            },
            isPremiumActivated = dto.isPremiumActivated,
            rewardedAdMode = rewardedAdMode,
            premiumUntil = dto.premiumUntil,
            nextManualAdTime = dto.nextManualAdTime,
        )
    }
}
