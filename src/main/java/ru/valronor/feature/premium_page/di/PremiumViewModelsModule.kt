/*
 * Adds PremiumViewModel to Dagger's ViewModel map under its class key.
 */
package ru.valronor.feature.premium_page.di

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import ru.valronor.common.core.base.di.ViewModelKey
import ru.valronor.feature.premium_page.presentation.PremiumViewModel

@Module
interface PremiumViewModelsModule {
  /**
   * Exposes the injected PremiumViewModel as a ViewModel.
   */
  @Binds
  @IntoMap
  @ViewModelKey(PremiumViewModel::class)
  fun bindPremiumViewModel(viewModel: PremiumViewModel): ViewModel
}
