/*
 * Adds CoinsViewModel to Dagger's multibound map of ViewModel providers, keyed by its class, so
 * whatever reads that map can build it by class.
 */
package ru.valronor.feature.coins_page.di

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import ru.valronor.common.core.base.di.ViewModelKey
import ru.valronor.feature.coins_page.presentation.CoinsViewModel

@Module
interface CoinsViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(CoinsViewModel::class)
    fun bindCoinsViewModel(viewModel: CoinsViewModel): ViewModel

}
