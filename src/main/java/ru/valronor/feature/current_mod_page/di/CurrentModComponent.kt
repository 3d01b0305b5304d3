/*
 * Dagger component that builds the dependency graph for the mod page screen. It combines the
 * view-model, mod, favorites, coins, profile and shared network modules, and takes
 * PreferencesService as a component dependency. Runtime values (link, id, UI mode manager,
 * activity, context, three callbacks and an optional SAF helper) are bound through the factory.
 * Callers build the graph with init and then call inject to fill a ModPageFragment's fields.
 */
package ru.valronor.feature.current_mod_page.di

import android.app.Activity
import android.app.UiModeManager
import android.content.Context
import dagger.BindsInstance
import dagger.Component
import javax.inject.Named
import ru.valronor.common.core.utils.PreferencesService
import ru.valronor.common.core.utils.SAFPermissionsHelper
import ru.valronor.common.network.di.NetworkModule
import ru.valronor.feature.coins_page.di.CoinsNetworkModule
import ru.valronor.feature.coins_page.di.CoinsRepositoryModule
import ru.valronor.feature.current_mod_page.presentation.ModPageFragment
import ru.valronor.feature.favorites_page.di.FavoritesNetworkModule
import ru.valronor.feature.profile_page.di.ProfileNetworkModule

@Component(
    dependencies = [PreferencesService::class],
    modules = [
        CurrentModViewModelsModule::class,
        ModNetworkModule::class,
        FavoritesNetworkModule::class,
        NetworkModule::class,
        CoinsRepositoryModule::class,
        CoinsNetworkModule::class,
        ProfileNetworkModule::class,
    ]
)
interface CurrentModComponent {

    @Component.Factory
    interface Factory {
        fun create(
            @BindsInstance link: String,
            @BindsInstance id: Int,
            preferencesService: PreferencesService,
            @BindsInstance uiModeManager: UiModeManager,
            @BindsInstance activity: Activity,
            @BindsInstance context: Context,
            @BindsInstance @Named("openShizukuHelp") openShizukuHelp: () -> Unit,
            @BindsInstance @Named("adShowCallBack") adShowCallBack: () -> Unit,
            @BindsInstance @Named("openSupport") openSupport: () -> Unit,
            @BindsInstance safPermissionsHelper: SAFPermissionsHelper?
        ): CurrentModComponent
    }

    fun inject(fragment: ModPageFragment)

    companion object {
        fun init(
            link: String,
            id: Int,
            preferencesService: PreferencesService,
            uiModeManager: UiModeManager,
            activity: Activity,
            context: Context,
            openShizukuHelp: () -> Unit,
            adShowCallBack: () -> Unit,
            openSupport: () -> Unit,
            safPermissionsHelper: SAFPermissionsHelper?
        ): CurrentModComponent {
            // Passes every argument by name to the generated factory, so reordering parameters
            // cannot swap the three same-typed callbacks.
            return DaggerCurrentModComponent.factory()
                .create(
                    link = link,
                    id = id,
                    preferencesService = preferencesService,
                    uiModeManager = uiModeManager,
                    activity = activity,
                    context = context,
                    openShizukuHelp = openShizukuHelp,
                    adShowCallBack = adShowCallBack,
                    openSupport = openSupport,
                    safPermissionsHelper = safPermissionsHelper,
                )
        }
    }
}
