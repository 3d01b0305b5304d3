/*
 * Wraps a ViewModelStoreOwner producer and calls it on every invoke, without caching the result.
 */
package ru.valronor.feature.current_mod_page.presentation

import androidx.lifecycle.ViewModelStoreOwner

class ModPageFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val producer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return producer()
    }
}
