/*
 * Finds the ViewModel factory only when invoked: the lazy owner is resolved at that moment, its
 * default factory is used if it offers one, and otherwise the fragment's own default factory is
 * used.
 */
package ru.valronor.feature.comments_page.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

/**
 * Supplies the owner's default ViewModel factory, falling back to the fragment's own.
 */
class CommentsFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val factoryPromise = owner.value.let {
            return@let if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory else null
        }
        return factoryPromise ?: fragment.defaultViewModelProviderFactory
    }
}
