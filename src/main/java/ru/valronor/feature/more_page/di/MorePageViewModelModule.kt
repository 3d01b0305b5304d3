/*
 * Puts MoreViewModel into Dagger's ViewModel map under its class key, so code that injects the map
 * can look it up by MoreViewModel::class.
 */
package ru.valronor.feature.more_page.di

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import ru.valronor.common.core.base.di.ViewModelKey
import ru.valronor.feature.more_page.presentation.MoreViewModel

@Module
interface MorePageViewModelModule {
    @Binds
    @IntoMap
    @ViewModelKey(MoreViewModel::class)
    fun bindMoreViewModel(viewModel: MoreViewModel): ViewModel
}
