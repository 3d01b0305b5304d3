/*
 * Copies a RewardDto field for field into the domain Reward: the success flag, reward amount,
 * resulting balance and next manual ad time.
 */
package ru.valronor.feature.coins_page.domain.converters

import ru.valronor.feature.coins_page.data.model.RewardDto
import ru.valronor.feature.coins_page.domain.Reward

object RewardConverter {

    fun convert(
        dto: RewardDto
    ): Reward {
        return Reward(
            success = dto.success,
            reward = dto.reward,
            balance = dto.balance,
            nextManualAdTime = dto.nextManualAdTime
        )
    }
}
