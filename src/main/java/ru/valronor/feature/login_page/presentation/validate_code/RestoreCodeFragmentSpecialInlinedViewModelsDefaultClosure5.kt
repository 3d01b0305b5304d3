/*
 * Produces the ViewModelProvider.Factory for a view model lookup: it resolves ownerLazy, which
 * builds the owner on first call, and takes that owner's default factory if it offers one,
 * otherwise the fragment's own default factory.
 */
package ru.valronor.feature.login_page.presentation.validate_code

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class RestoreCodeFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory =
        when (val owner = ownerLazy.value) {
            is HasDefaultViewModelProviderFactory ->
                owner.defaultViewModelProviderFactory
            else ->
                fragment.defaultViewModelProviderFactory
        }
}
