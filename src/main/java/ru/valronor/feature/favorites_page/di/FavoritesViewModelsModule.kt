/*
 * Puts FavoritesViewModel into the multibound map from ViewModel classes to providers, keyed by
 * its class, so a map-based factory can create it.
 */
package ru.valronor.feature.favorites_page.di

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import ru.valronor.common.core.base.di.ViewModelKey
import ru.valronor.feature.favorites_page.presentation.FavoritesViewModel

@Module
interface FavoritesViewModelsModule {
    @Binds
    @IntoMap
    @ViewModelKey(FavoritesViewModel::class)
    fun bindFavoritesViewModel(viewModel: FavoritesViewModel): ViewModel
}
