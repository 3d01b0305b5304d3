/*
 * Adds ModPageViewModel to Dagger's ViewModel multibinding map, keyed by its class, so code
 * injecting that map can look it up by class.
 */
package ru.valronor.feature.current_mod_page.di

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import ru.valronor.common.core.base.di.ViewModelKey
import ru.valronor.feature.current_mod_page.presentation.ModPageViewModel

@Module
interface CurrentModViewModelsModule {

    @Binds
    @IntoMap
    @ViewModelKey(ModPageViewModel::class)
    fun bindCurrentModViewModel(viewModel: ModPageViewModel): ViewModel
}
