package ru.valronor.feature.mods_scroll.di

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import ru.valronor.common.core.base.di.ViewModelKey
import ru.valronor.feature.mods_scroll.presentation.ModsScrollViewModel

/**
 * Модуль для преобразования ViewModel для нужд фичи,
 * ссылающийся на ModsScrollViewModel
 * [ru.valronor.feature.mods_scroll.presentation.ModsScrollViewModel].
 * Используется [Component] модулем
 * [ModsScrollComponent]
 * [ru.valronor.feature.mods_scroll.di.ModsScrollComponent]
 * @see bindScrollViewModel
 */
@Module
interface ModsScrollViewModelsModule {

    /** Функция привязки ViewModel к ключу */
    @Binds
    @IntoMap
    @ViewModelKey(ModsScrollViewModel::class)
    fun bindScrollViewModel(viewModel: ModsScrollViewModel): ViewModel
}
