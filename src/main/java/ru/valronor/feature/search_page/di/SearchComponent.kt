/*
 * Builds a Dagger graph for the search screen from the app Resources and PreferencesService
 * supplied at creation, combining the view model, search API and network modules. The fragment
 * then receives its fields through inject.
 */
package ru.valronor.feature.search_page.di

import android.content.res.Resources
import dagger.BindsInstance
import dagger.Component
import ru.valronor.common.core.utils.PreferencesService
import ru.valronor.common.network.di.NetworkModule
import ru.valronor.feature.search_page.presentation.SearchFragment

@Component(
    modules = [SearchViewModelsModule::class, SearchNetworkModule::class, NetworkModule::class],
)
interface SearchComponent {
    @Component.Factory
    interface Factory {
        fun create(
            @BindsInstance appResources: Resources,
            @BindsInstance preferencesService: PreferencesService,
        ): SearchComponent
    }

    fun inject(fragment: SearchFragment)

    companion object {
        fun init(appResources: Resources, preferencesService: PreferencesService): SearchComponent {
            // DaggerSearchComponent is generated by Dagger from this interface, and each init call
            // builds a separate graph.
            return DaggerSearchComponent.factory()
                .create(appResources, preferencesService)
        }
    }
}
