/*
 * Produces the ViewModelProvider.Factory for the fragment's view models, preferring the store
 * owner's default factory.
 */
package ru.valronor.feature.premium_page.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class PremiumFragmentSpecialInlinedViewModelsDefaultClosure5(
    val fragment: Fragment,
    val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    /**
     * The owner is resolved through ownerLazy only when the function is invoked, not when the
     * object is constructed.
     */
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerLazy.value
        // Prefer the owner's default factory, otherwise fall back to the fragment's one
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
