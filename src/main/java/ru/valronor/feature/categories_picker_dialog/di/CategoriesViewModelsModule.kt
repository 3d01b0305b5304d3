/*
 * Registers CategoriesDialogViewModel in a Dagger map of ViewModel entries keyed by class, so a
 * view model factory can find it by its class.
 */
package ru.valronor.feature.categories_picker_dialog.di

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import ru.valronor.common.core.base.di.ViewModelKey
import ru.valronor.feature.categories_picker_dialog.presentation.CategoriesDialogViewModel

@Module
internal interface CategoriesViewModelsModule {

    @Binds
    @IntoMap
    @ViewModelKey(CategoriesDialogViewModel::class)
    fun bindCategoriesViewModel(viewModel: CategoriesDialogViewModel): ViewModel
}
