/*
 * Builds the games page's object graph from the four listed modules plus three values bound at
 * creation, and fills a GamesFragment's injected members from it. Callers go through init, which
 * passes the link, preferences and resources straight to the factory.
 */
package ru.valronor.feature.games_page.di

import android.content.res.Resources
import dagger.BindsInstance
import dagger.Component
import ru.valronor.common.core.utils.PreferencesService
import ru.valronor.common.network.di.NetworkModule
import ru.valronor.feature.games_page.presentation.GamesFragment
import ru.valronor.feature.profile_page.di.ProfileNetworkModule

@Component(
    modules = [
        GamesViewModelsModule::class,
        GamesNetworkModule::class,
        ProfileNetworkModule::class,
        NetworkModule::class
    ]
)
interface GamesComponent {

    fun inject(gamesFragment: GamesFragment)

    @Component.Factory
    interface Factory {
        // The link is the games list's URL, the graph's one plain String.
        fun create(
            @BindsInstance link: String,
            @BindsInstance preferencesService: PreferencesService,
            @BindsInstance appResources: Resources
        ): GamesComponent
    }

    companion object {
        /**
         * Returns a new component on each call, so two calls give two separate graphs.
         */
        fun init(link: String, preferencesService: PreferencesService, appResources: Resources): GamesComponent =
            DaggerGamesComponent.factory().create(link, preferencesService, appResources)
    }
}
