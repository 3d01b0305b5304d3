/*
 * Puts GamesViewModel into the graph's map of view models under the key GamesViewModel::class, so
 * whatever reads that map can build it.
 */
package ru.valronor.feature.games_page.di

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import ru.valronor.common.core.base.di.ViewModelKey
import ru.valronor.feature.games_page.presentation.GamesViewModel

@Module
interface GamesViewModelsModule {
    @Binds
    @IntoMap
    @ViewModelKey(GamesViewModel::class)
    fun bindGamesViewModel(viewModel: GamesViewModel): ViewModel
}
