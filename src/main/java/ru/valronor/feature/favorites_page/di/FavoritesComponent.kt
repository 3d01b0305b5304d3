/*
 * Builds the Dagger graph for the favorites screen and injects it into FavoritesFragment. The
 * factory binds the app Resources, the PreferencesService and a deletion callback as instances.
 * The modules add the view model map, the favorites API and the shared network setup.
 */
package ru.valronor.feature.favorites_page.di

import android.content.res.Resources
import dagger.BindsInstance
import dagger.Component
import ru.valronor.common.core.utils.PreferencesService
import ru.valronor.common.network.di.NetworkModule
import ru.valronor.feature.favorites_page.presentation.FavoritesFragment

@Component(
    modules = [
        FavoritesViewModelsModule::class,
        FavoritesNetworkModule::class,
        NetworkModule::class
    ]
)
interface FavoritesComponent {
    fun inject(fragment: FavoritesFragment)

    @Component.Factory
    interface Factory {
        fun create(
            @BindsInstance appResources: Resources,
            @BindsInstance preferencesService: PreferencesService,
            @BindsInstance deleteFromFavorites: (Int, Int) -> Unit
        ): FavoritesComponent
    }

    companion object {
        fun init(
            appResources: Resources, preferencesService: PreferencesService,
            deleteFromFavorites: (Int, Int) -> Unit
        ): FavoritesComponent {
            // Dagger generates DaggerFavoritesComponent, and each init call builds a new component
            // instance.
            return DaggerFavoritesComponent.factory().create(
                appResources, preferencesService, deleteFromFavorites
            )
        }
    }
}
