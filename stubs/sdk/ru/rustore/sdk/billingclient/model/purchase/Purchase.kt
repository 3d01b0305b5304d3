// Stand-in for the RuStore billing SDK (ru.rustore.sdk:billingclient, served by no registry): a
// purchase as the billing client reports it. The stand-in reports none; only tests make one.
package ru.rustore.sdk.billingclient.model.purchase

data class Purchase(
    val purchaseId: String,
    val productId: String,
    val purchaseState: PurchaseState?,
    val subscriptionToken: String? = null,
)

enum class PurchaseState { PAID, CONFIRMED }

/** What a successful payment reports. The stand-in refuses every payment, so none is ever made. */
interface PaymentResult
