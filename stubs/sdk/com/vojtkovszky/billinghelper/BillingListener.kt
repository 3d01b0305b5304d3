// Stand-in for the Play-billing helper com.vojtkovszky.billinghelper (JitPack only, served by no Maven
// registry): the events the helper reports.
package com.vojtkovszky.billinghelper

enum class BillingEvent {
    BILLING_CONNECTION_FAILED,
    BILLING_DISCONNECTED,
    QUERY_OWNED_PURCHASES_FAILED,
    QUERY_PRODUCT_DETAILS_COMPLETE,
    QUERY_PRODUCT_DETAILS_FAILED,
    PURCHASE_COMPLETE,
    PURCHASE_CANCELLED,
    PURCHASE_FAILED,
}

interface BillingListener {
    /** [message] and [responseCode] come from Play billing's result, when there is one. */
    fun onBillingEvent(event: BillingEvent, message: String?, responseCode: Int?)
}
