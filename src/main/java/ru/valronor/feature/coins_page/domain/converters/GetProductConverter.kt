/*
 * Copies a GetProductDto field for field into the domain GetProduct: the success flag, product id,
 * amount spent, new balance and premium status.
 */
package ru.valronor.feature.coins_page.domain.converters

import ru.valronor.feature.coins_page.data.model.GetProductDto
import ru.valronor.feature.coins_page.domain.GetProduct

object GetProductConverter {

    fun convert(
        dto: GetProductDto
    ): GetProduct {
        return GetProduct(
            success = dto.success,
            productId = dto.productId,
            spent = dto.spent,
            balance = dto.balance,
            premiumUntil = dto.premiumUntil,
            isPremiumActivated = dto.isPremiumActivated,
        )
    }
}
