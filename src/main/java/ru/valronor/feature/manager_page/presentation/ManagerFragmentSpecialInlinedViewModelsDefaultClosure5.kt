/*
 * Supplies the ViewModelProvider.Factory for a view-model lookup. The store owner is resolved from
 * a Lazy only when invoke runs, and the owner's default factory is used if it has one.
 */
package ru.valronor.feature.manager_page.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ManagerFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {

    // Falls back to the fragment's own default factory when the owner provides none
    override fun invoke(): ViewModelProvider.Factory {
        // Reading ownerLazy here, not in the constructor, delays resolving the owner until a
        // factory is actually requested.
        val owner = ownerLazy.value
        val hasDefault = owner as? HasDefaultViewModelProviderFactory
        return hasDefault?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
