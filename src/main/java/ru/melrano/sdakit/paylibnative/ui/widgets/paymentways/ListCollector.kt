/*
 * Forwards each payment-way list emitted by a flow straight into the view's adapter, replacing the
 * items shown.
 */
package ru.melrano.sdakit.paylibnative.ui.widgets.paymentways

import kotlinx.coroutines.flow.FlowCollector
import payment.PaymentWayTypes

class ListCollector(val view: PaymentWaysView) : FlowCollector<List<PaymentWayTypes.PaymentWayType>> {
    override suspend fun emit(value: List<PaymentWayTypes.PaymentWayType>) {
        view.adapter.setItems(value)
    }
}
