/*
 * Supplies the default ViewModelProvider.Factory. It uses the owner's default factory when the
 * owner implements HasDefaultViewModelProviderFactory, and otherwise the fragment's.
 */
package ru.valronor.feature.mods_scroll.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

public class ModsScrollFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    public override operator fun invoke(): ViewModelProvider.Factory {
        // The owner is resolved only at this point, when the factory is first asked for.
        return ownerLazy.value
            .let {
                (it as? HasDefaultViewModelProviderFactory)
                    ?.defaultViewModelProviderFactory
            }
            ?: fragment.defaultViewModelProviderFactory
    }
}
