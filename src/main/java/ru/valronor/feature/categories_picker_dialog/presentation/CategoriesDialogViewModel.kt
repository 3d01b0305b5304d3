/*
 * Holds the picker's category list in LiveData, filled once from CategoriesProvider when the view
 * model is created, and the fragment observes it to show the items.
 */
package ru.valronor.feature.categories_picker_dialog.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import ru.valronor.common.core.base.BaseViewModel
import ru.valronor.common.core.utils.adapter.DelegateAdapterItem
import ru.valronor.feature.categories_picker_dialog.presentation.provider.CategoriesProvider

class CategoriesDialogViewModel @Inject constructor(
    categoriesProvider: CategoriesProvider
) : BaseViewModel() {

    /**
     * Kept private and mutable, and exposed read-only through observeMoreLiveData.
     */
    private val categories = MutableLiveData<List<DelegateAdapterItem>>()

    init {
        if (categories.value == null) {
            // provide() runs synchronously at construction, and observers that attach later
            // receive this stored list right away.
            categories.value = categoriesProvider.provide()
        }
    }

    fun observeMoreLiveData(): LiveData<List<DelegateAdapterItem>> = categories
}
