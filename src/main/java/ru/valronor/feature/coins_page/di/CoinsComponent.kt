/*
 * Builds the Dagger graph for the coins screen from the view model, interactor, repository and
 * network modules. PreferencesService comes from outside as a component dependency rather than
 * from a module.
 */
package ru.valronor.feature.coins_page.di

import dagger.Component
import ru.valronor.common.core.utils.PreferencesService
import ru.valronor.common.network.di.NetworkModule
import ru.valronor.feature.coins_page.presentation.CoinsFragment

@Component(
    dependencies = [PreferencesService::class],
    modules = [
        CoinsViewModelModule::class,
        CoinsInteractorModule::class,
        CoinsRepositoryModule::class,
        NetworkModule::class,
        CoinsNetworkModule::class
    ]
)
interface CoinsComponent {

    fun inject(fragment: CoinsFragment)

    @Component.Factory
    interface Factory {
        fun create(
            preferencesService: PreferencesService
        ): CoinsComponent
    }

    companion object {
        /**
         * The factory is the only way the graph gets its PreferencesService, so callers must
         * create the component here and then call inject on the fragment.
         */
        fun init(preferencesService: PreferencesService) = DaggerCoinsComponent
            .factory()
            .create(preferencesService)

    }
}
