/*
 * Builds the Dagger graph for the settings screen from a PreferencesService that the caller
 * supplies and from the view model bindings in SettingsViewModelsModule. That graph then injects
 * SettingsFragment, so init has to be called before inject.
 */
package ru.valronor.feature.settings_page.di

import dagger.BindsInstance
import dagger.Component

import ru.valronor.common.core.utils.PreferencesService
import ru.valronor.feature.settings_page.presentation.SettingsFragment

@Component(modules = [SettingsViewModelsModule::class])
internal interface SettingsComponent {

    @Component.Factory
    fun interface Factory {

        /**
         * The service is bound as an instance, so the graph uses the object passed in.
         */
        fun create(@BindsInstance preferencesService: PreferencesService): SettingsComponent

    }

    fun inject(fragment: SettingsFragment)

    companion object {

        /**
         * Создаёт экземпляр [SettingsComponent] с помощью Dagger.
         */
        fun init(preferencesService: PreferencesService): SettingsComponent {
            return DaggerSettingsComponent
                .factory()
                .create(preferencesService)
        }

    }

}
