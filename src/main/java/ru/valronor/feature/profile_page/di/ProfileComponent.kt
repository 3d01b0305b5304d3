/*
 * Dagger component for the profile screen that combines view-model bindings, the shared network
 * module and the profile API module, with PreferencesService and UiModeManager bound as instances
 * at creation, and injects ProfileFragment.
 */
package ru.valronor.feature.profile_page.di

import android.app.UiModeManager
import dagger.BindsInstance
import dagger.Component
import ru.valronor.common.core.utils.PreferencesService
import ru.valronor.common.network.di.NetworkModule
import ru.valronor.feature.profile_page.presentation.ProfileFragment

@Component(modules = [ProfileViewModelsModule::class, NetworkModule::class, ProfileNetworkModule::class])
interface ProfileComponent {
    @Component.Factory
    interface Factory {
        fun create(
            @BindsInstance preferencesService: PreferencesService,
            @BindsInstance uiModeManager : UiModeManager
        ): ProfileComponent
    }

    companion object{
        fun init(
            preferencesService: PreferencesService,
            uiModeManager: UiModeManager
        ) : ProfileComponent {
            // Each call builds a separate graph through the Dagger-generated factory, so no
            // instances are shared between the components it returns.
            return DaggerProfileComponent.factory().create(preferencesService ,uiModeManager)
        }
    }

    fun inject(fragment: ProfileFragment)
}
