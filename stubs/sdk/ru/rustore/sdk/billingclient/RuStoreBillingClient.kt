// Stand-in for the RuStore billing SDK (ru.rustore.sdk:billingclient, served by no registry). Billing
// services are not rebuilt: the client answers unpaid. It reports no purchases and an empty catalogue,
// and every payment fails.
package ru.rustore.sdk.billingclient

import android.content.Context
import java.util.concurrent.CopyOnWriteArrayList
import ru.rustore.sdk.billingclient.model.product.Product
import ru.rustore.sdk.billingclient.model.purchase.PaymentResult
import ru.rustore.sdk.billingclient.model.purchase.Purchase
import ru.rustore.sdk.core.tasks.Task

/**
 * The purchases the client reports. It is empty, and only tests fill it (to play a paid user). Main
 * code never adds to it.
 */
val testPurchases: MutableList<Purchase> = CopyOnWriteArrayList()

interface RuStoreBillingClient {
    val purchases: PurchasesUseCase
    val products: ProductsUseCase
}

object RuStoreBillingClientFactory {
    fun create(context: Context, consoleApplicationId: String, deeplinkScheme: String): RuStoreBillingClient =
        object : RuStoreBillingClient {
            override val purchases = PurchasesUseCase()
            override val products = ProductsUseCase()
        }
}

class PurchasesUseCase internal constructor() {
    fun getPurchases(): Task<List<Purchase>> = Task.success(testPurchases.toList())

    fun getPurchaseInfo(purchaseId: String): Task<Purchase> =
        testPurchases.find { it.purchaseId == purchaseId }?.let { Task.success(it) }
            ?: Task.failure(NoSuchElementException("No purchase $purchaseId"))

    /** Always fails: no payment can be made through the stand-in. */
    fun purchaseProduct(
        productId: String,
        orderId: String?,
        quantity: Int?,
        developerPayload: String?,
    ): Task<PaymentResult> = Task.failure(IllegalStateException("RuStore payments are not available"))
}

class ProductsUseCase internal constructor() {
    fun getProducts(productIds: List<String>): Task<List<Product>> = Task.success(emptyList())
}
