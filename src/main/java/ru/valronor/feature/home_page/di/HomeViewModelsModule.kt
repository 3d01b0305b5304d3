/*
 * Adds HomeViewModel to the multibound ViewModel map under its class key, so a map-based factory
 * can build it when asked.
 */
package ru.valronor.feature.home_page.di

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import ru.valronor.common.core.base.di.ViewModelKey
import ru.valronor.feature.home_page.presentation.HomeViewModel

@Module
interface HomeViewModelsModule {
    @Binds
    @IntoMap
    @ViewModelKey(HomeViewModel::class)
    fun bindHomeViewModel(viewModel: HomeViewModel): ViewModel
}
