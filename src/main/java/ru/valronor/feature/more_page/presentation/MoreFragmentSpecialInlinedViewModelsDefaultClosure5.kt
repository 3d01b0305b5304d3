package ru.valronor.feature.more_page.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class MoreFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    /**
     * Reads ownerLazy on each call and takes that owner's default factory when it offers one,
     * otherwise the fragment's own default factory.
     */
    override fun invoke(): ViewModelProvider.Factory =
        (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
