/*
 * Dagger component for the home screen. It combines the home view-model and network modules with
 * the profile and shared network modules, and it injects HomeFragment.
 */
package ru.valronor.feature.home_page.di

import android.content.res.Resources
import dagger.BindsInstance
import dagger.Component
import ru.valronor.common.core.utils.PreferencesService
import ru.valronor.common.network.di.NetworkModule
import ru.valronor.feature.home_page.presentation.HomeFragment
import ru.valronor.feature.profile_page.di.ProfileNetworkModule

@Component(
    modules = [
        HomeViewModelsModule::class,
        HomeNetworkModule::class,
        ProfileNetworkModule::class,
        NetworkModule::class
    ]
)
interface HomeComponent {
    fun inject(fragment: HomeFragment)

    @Component.Factory
    fun interface Factory {
        // Resources and PreferencesService come in as runtime instances instead of from modules,
        // so any binding in the graph can depend on them.
        fun create(
            @BindsInstance appResources: Resources,
            @BindsInstance preferencesService: PreferencesService
        ): HomeComponent
    }

    companion object {

        /**
         * Shortcut that builds the component through the generated factory; each call creates a
         * new, separate graph.
         */
        fun init(
            appResources: Resources,
            preferencesService: PreferencesService
        ) =
            DaggerHomeComponent.factory().create(
                appResources = appResources,
                preferencesService = preferencesService
            )
    }
}
