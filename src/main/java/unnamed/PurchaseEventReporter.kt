/*
 * Two suspending steps tied to one event. waitVisible waits on the toggle's enabled flag. report
 * sends a purchase event to AppMetrica and then emits a typed purchase result.
 */
package unnamed

import io.appmetrica.analytics.AppMetrica

class PurchaseEventReporter(
    private val owner: ToggleState,
    private val event: Event,
) {
    suspend fun waitVisible() {
        owner.preferences.waitVisible((event as ToggleEvent).enabled)
    }

    suspend fun report() {
        // The cast throws a ClassCastException for other event types, so each method must only be
        // called with its matching event class.
        val item = (event as PurchaseEvent).purchase
        val productId = item.productId
        val store = item.productType.name.lowercase()
        val defaultParams = listOf<Pair<String, String?>>(
            "product_id" to productId,
            "store" to store,
        ).mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
        if (defaultParams.isEmpty()) {
            AppMetrica.reportEvent("premium_subscribe")
        } else {
            AppMetrica.reportEvent("premium_subscribe", defaultParams)
        }
        owner.events.emit(
            when (item.productType) {
                Purchase.ProductType.SUBS -> SubscriptionPurchase(item.productId)
                Purchase.ProductType.INAPP -> InAppPurchase(item.productId)
            }
        )
    }
}
