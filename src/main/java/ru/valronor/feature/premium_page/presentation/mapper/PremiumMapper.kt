/*
 * Turns subscription items into adapter items by copying them, in order, into a new list; this
 * works because each item is itself a DelegateAdapterItem.
 */
package ru.valronor.feature.premium_page.presentation.mapper

import javax.inject.Inject
import ru.valronor.common.core.utils.adapter.DelegateAdapterItem
import ru.valronor.common.coreui.view.subscription_item.SubscriptionItemViewModel

class PremiumMapper @Inject constructor() {
    fun map(subs: List<SubscriptionItemViewModel>): List<DelegateAdapterItem> {
        val list = mutableListOf<DelegateAdapterItem>()
        for (sub in subs) {
            list.add(sub)
        }
        return list
    }
}
