/*
 * Fetches the current user's purchases and rebuilds each as a RuStore billing Purchase, decoding
 * product type and purchase state from integer codes through switch-map tables. The user id is
 * resolved once, before the fetch, and appended to the last constructor argument of every
 * purchase. An unrecognised code reports through ErrorReporter2 and makes the whole call return
 * null instead of a partial list.
 */
package unnamed

import ru.rustore.sdk.billingclient.model.product.ProductType
import ru.rustore.sdk.billingclient.model.purchase.Purchase
import ru.rustore.sdk.billingclient.model.purchase.PurchaseState

internal suspend fun purchasesFetchCoroutine(owner: PurchaseFetcher): List<Purchase>? {

    val userId = PlatformHolder.get().userIdProvider.value
        .resolve()
        .id

    // A failed fetch throws here rather than yielding null.
    val purchases = owner.purchaseSource.fetch().getOrThrow()

    val mapped = purchases.map { purchase ->
        val purchaseId = purchase.purchaseId
        val invoiceId = purchase.invoiceId
        val productTypeCode = purchase.productTypeCode

        // Enum values are stored as codes where 0 stands for null
        val productType = if (productTypeCode != 0) {
            when (ProductTypeSwitchMap.cases[ExceptionUtil.indexOfCode(productTypeCode)]) {
                1 -> ProductType.NON_CONSUMABLE
                2 -> ProductType.CONSUMABLE
                3 -> ProductType.SUBSCRIPTION
                // Case 4 yields a null product type, the same as code 0.
                4 -> null
                else -> {
                    // map is inline, so this return leaves purchasesFetchCoroutine itself with
                    // null, not just the lambda.
                    ErrorReporter2.report(); return null
                }
            }
        } else {
            null
        }

        val quantity = purchase.quantity
        val productId = purchase.productId
        val priceInKopeks = purchase.priceInKopeks
        val createdAt = purchase.createdAt
        val expiryDate = purchase.expiryDate
        val language = purchase.language
        val subscriptionToken = purchase.subscriptionToken
        val description = purchase.description
        val developerPayload = purchase.developerPayload
        val stateCode = purchase.stateCode

        // Same decoding as productType, over nine states; code 0 gives null.
        val state = if (stateCode != 0) {
            when (PurchaseStateSwitchMap.cases[ExceptionUtil.indexOfCode(stateCode)]) {
                1 -> PurchaseState.CONFIRMED
                2 -> PurchaseState.CREATED
                3 -> PurchaseState.PAID
                4 -> PurchaseState.INVOICE_CREATED
                5 -> PurchaseState.CANCELLED
                6 -> PurchaseState.CONSUMED
                7 -> PurchaseState.CLOSED
                8 -> PurchaseState.TERMINATED
                9 -> PurchaseState.PAUSED
                else -> {
                    ErrorReporter2.report(); return null
                }
            }
        } else {
            null
        }

        val promoCodes = purchase.promoCodes
        val originalPurchaseId = purchase.quantity

        // Null stays null; otherwise the value and the user id are joined by a dot, e.g. 3 and
        // user abc give "3.abc".
        val resolvedOriginalPurchaseId =
            originalPurchaseId?.let { baseId -> "$baseId.$userId" }

        Purchase(
            purchaseId,
            invoiceId,
            productType,
            quantity,
            productId,
            priceInKopeks,
            createdAt,
            expiryDate,
            language,
            subscriptionToken,
            description,
            developerPayload,
            state,
            promoCodes,
            resolvedOriginalPurchaseId
        )
    }

    return mapped
}
