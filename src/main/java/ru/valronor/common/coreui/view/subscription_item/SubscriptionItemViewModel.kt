package ru.valronor.common.coreui.view.subscription_item

import ru.valronor.common.core.utils.adapter.DelegateAdapterItem

/**
 * The action lambda is part of equality and hashCode, so two items are equal only when they hold
 * equal lambdas.
 */
data class SubscriptionItemViewModel(
    val title: String,
    val price: String,
    val action: (String) -> Unit,
    val payType: PayType,
    val id: String,
) : DelegateAdapterItem {

    // The item's identity in the adapter is the hash of all its fields
    override fun id(): Any = hashCode()

    /**
     * Set once the store reports this subscription bought; not part of equality.
     */
    var activeSubscription: Boolean = false
}
