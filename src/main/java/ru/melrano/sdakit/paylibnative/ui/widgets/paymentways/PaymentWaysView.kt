/*
 * Shows payment ways as a vertical RecyclerView tied to a controller. Every constructor path sets
 * a linear layout and attaches one adapter. setup then stores the controller and gives the adapter
 * a listener built from the controller and scope. It also adds a spacing decoration and launches
 * collection of the controller's payment-way flow into the adapter through ListCollector. The
 * collection job lives as long as the given scope.
 */
package ru.melrano.sdakit.paylibnative.ui.widgets.paymentways

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import payment.PaymentWayTypes
import payment.PaymentWaysController
import ru.melrano.sdakit.paylibnative.ui.R
import ru.melrano.sdakit.paylibnative.ui.widgets.paymentways.adapter.PaymentWaysAdapter
import ru.melrano.sdakit.paylibnative.ui.widgets.paymentways.adapter.SpacingItemDecoration

class PaymentWaysView : RecyclerView {

    internal val adapter = PaymentWaysAdapter()

    /**
     * The shorter constructors delegate to the three-argument one with null attributes and style
     * 0, so layout and adapter setup run exactly once on every path.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        layoutManager = LinearLayoutManager(context, VERTICAL, false)
        attachAdapter()
    }

    private var controller: PaymentWaysController? = null

    fun setup(controller: PaymentWaysController, scope: CoroutineScope) {
        this.controller = controller

        adapter.setListener(ScopeHolder(controller, scope))

        val verticalSpace = context.resources.getDimensionPixelSize(R.dimen.paylib_native_payment_way_item_spacing_vertical)
        val horizontalSpace = context.resources.getDimensionPixelSize(R.dimen.paylib_native_payment_way_item_spacing_horizontal)
        // Each setup call adds another decoration instance on top of any earlier ones, and it also
        // launches another collector.
        addItemDecoration(SpacingItemDecoration(verticalSpace, horizontalSpace))

        // The launched job suspends in collect until the scope is cancelled; every emission calls
        // ListCollector.emit, which hands the list to the adapter.
        scope.launch {
            controller.paymentWays.collect(ListCollector(this@PaymentWaysView))
        }
    }

    private fun attachAdapter() {
        setAdapter(adapter)
    }

    class ScopeHolder(
        controller: PaymentWaysController,
        val scope: CoroutineScope
    ) : PaymentWaysAdapter.PaymentWaysAdapterListener


    fun getTypeIndex(type: PaymentWayTypes.PaymentWayType): Int = adapter.getTypeIndex(type)
}
