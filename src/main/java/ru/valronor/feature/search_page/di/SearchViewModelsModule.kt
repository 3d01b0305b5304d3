/*
 * Adds SearchViewModel to a multibound map of ViewModel bindings under its class key, so a
 * map-based factory can build it by class.
 */
package ru.valronor.feature.search_page.di

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import ru.valronor.common.core.base.di.ViewModelKey
import ru.valronor.feature.search_page.presentation.SearchViewModel

@Module
interface SearchViewModelsModule {
    @Binds
    @IntoMap
    @ViewModelKey(SearchViewModel::class)
    fun bindSearchViewModel(viewModel: SearchViewModel): ViewModel
}
