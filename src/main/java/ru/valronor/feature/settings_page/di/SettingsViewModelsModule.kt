/*
 * Puts SettingsViewModel into Dagger's multibound map of ViewModel, keyed by its class, so the map
 * can return it when asked for that class.
 */
package ru.valronor.feature.settings_page.di

import androidx.lifecycle.ViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

import ru.valronor.common.core.base.di.ViewModelKey
import ru.valronor.feature.settings_page.presentation.SettingsViewModel

@Module
internal interface SettingsViewModelsModule {

    @Binds
    @[IntoMap ViewModelKey(SettingsViewModel::class)]
    fun bindSettingsViewModel(settingsViewModel: SettingsViewModel): ViewModel

}
