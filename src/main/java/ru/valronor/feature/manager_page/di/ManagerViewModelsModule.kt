/*
 * Puts ManagerViewModel into Dagger's map of ViewModels, keyed by its class, so the graph can
 * build it when asked.
 */
package ru.valronor.feature.manager_page.di

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import ru.valronor.common.core.base.di.ViewModelKey
import ru.valronor.feature.manager_page.presentation.ManagerViewModel

@Suppress("unused")
@Module
interface ManagerViewModelsModule {

    @Binds
    @[IntoMap ViewModelKey(ManagerViewModel::class)]
    /**
     * Dagger generates the body, and the parameter type decides which instance is bound.
     */
    fun bindManagerViewModel(viewModel: ManagerViewModel): ViewModel
}
