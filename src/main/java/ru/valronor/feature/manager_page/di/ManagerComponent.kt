/*
 * Builds the Dagger graph that injects ManagerFragment. The caller supplies PreferencesService as
 * a component dependency, and the listed modules provide the view-model map and the network APIs.
 */
package ru.valronor.feature.manager_page.di

import dagger.Component
import ru.valronor.common.core.utils.PreferencesService
import ru.valronor.common.network.di.NetworkModule
import ru.valronor.feature.manager_page.presentation.ManagerFragment
import ru.valronor.feature.profile_page.di.ProfileNetworkModule

@Component(
    dependencies = [PreferencesService::class],
    modules = [ManagerViewModelsModule::class, ManagerNetworkModule::class, ProfileNetworkModule::class,
        NetworkModule::class]
)
interface ManagerComponent {

    companion object {

        /**
         * Each call creates a new component, and ManagerFragment calls this in every onCreate.
         */
        fun init(
            preferencesService: PreferencesService
        ): ManagerComponent = DaggerManagerComponent.factory()
            .create(
                preferencesService = preferencesService
            )
    }

    @Component.Factory
    interface Factory {

        fun create(
            preferencesService: PreferencesService,
        ): ManagerComponent
    }

    fun inject(fragment: ManagerFragment)
}
