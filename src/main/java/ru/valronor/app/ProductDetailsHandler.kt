package ru.valronor.app

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.rustore.sdk.billingclient.model.purchase.Purchase
import ru.rustore.sdk.billingclient.model.purchase.PurchaseState
import ru.rustore.sdk.core.tasks.OnSuccessListener

/**
 * Receives the RuStore purchases at start: counts the confirmed ones of [productIds] and stores whether any is
 * active.
 */
class ProductDetailsHandler(
    private val productIds: List<String>,
    private val counter: Ref.IntRef,
    private val app: ValroNorApplication,
) : OnSuccessListener<List<@JvmSuppressWildcards Purchase>> {
    override fun onSuccess(result: List<Purchase>) {
        for (purchase in result) {
            // A purchase counts only when its product is in the list and its state is CONFIRMED.
            if (purchase.productId in productIds && purchase.purchaseState == PurchaseState.CONFIRMED) {
                counter.element++
            }
        }
        CoroutineScope(Dispatchers.IO).launch {
            app.preferencesService.setRuStoreSub(counter.element > 0)
        }
    }
}
