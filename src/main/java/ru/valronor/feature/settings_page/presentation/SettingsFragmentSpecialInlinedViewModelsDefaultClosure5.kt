/*
 * Supplies the default ViewModelProvider.Factory for a view model delegate, choosing it from the
 * owner produced on demand or from the fragment.
 */
package ru.valronor.feature.settings_page.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class SettingsFragmentSpecialInlinedViewModelsDefaultClosure5(
  private val fragment: Fragment,
  private val ownerProducer: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {

  // Prefers the owner's default factory and falls back to the fragment's one
  override fun invoke(): ViewModelProvider.Factory {
    // The lazy owner is resolved only when the factory is requested, not at construction.
    val owner = ownerProducer.value
    return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
      ?: fragment.defaultViewModelProviderFactory
  }
}
