/*
 * Acts as a no-argument function returning the ViewModelProvider.Factory used to create a
 * fragment's view model.
 */
package ru.valronor.feature.home_page.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

// Uses the owner's default factory, falling back to the fragment's one
class HomeFragmentSpecialInlinedViewModelsDefaultClosure5(
    val fragment: Fragment,
    val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // The owner is resolved only when invoke runs, not at construction.
        val owner = ownerLazy.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
