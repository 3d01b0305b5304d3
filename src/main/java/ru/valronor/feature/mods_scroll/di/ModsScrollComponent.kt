/*
 * Builds the Dagger graph for the mods scroll screen from the view model, mods network, profile
 * network and shared network modules, with the Int tag, Resources and PreferencesService bound as
 * instances when it is created. ModsScrollFragment calls init in onCreate and then inject, which
 * fills the fragment's injected members from this graph, so injection has to finish before the
 * fragment's view model is first read.
 */
package ru.valronor.feature.mods_scroll.di

import android.content.res.Resources
import dagger.BindsInstance
import dagger.Component
import ru.valronor.common.core.utils.PreferencesService
import ru.valronor.common.network.di.NetworkModule
import ru.valronor.feature.mods_scroll.presentation.ModsScrollFragment
import ru.valronor.feature.profile_page.di.ProfileNetworkModule

/**
 * Компонент для фичи, связанной с прокруткой модов.
 * Инициализация при создании
 * ModsScrollFragment [ru.valronor.feature.mods_scroll.presentation.ModsScrollFragment]
 * @see companion object
 */
@Component(
    modules = [
        ModsScrollViewModelsModule::class,
        ModsScrollNetworkModule::class,
        ProfileNetworkModule::class,
        NetworkModule::class
    ]
)
interface ModsScrollComponent {

    /**
     * Fills the fragment's injected members, including the viewModelFactory that its viewModels
     * delegate reads lazily.
     */
    fun inject(modsScrollFragment: ModsScrollFragment)

    /**
     * Фабрика для создания ModsScrollComponent.
     * @see ModsScrollComponent
     */
    @Component.Factory
    interface Factory {
        // Each @BindsInstance value becomes injectable by its type, so any unqualified Int asked
        // for in this graph resolves to the tag.
        fun create(
            @BindsInstance tag: Int,
            @BindsInstance appResources: Resources,
            @BindsInstance preferencesService: PreferencesService
        ): ModsScrollComponent
    }

    companion object {
        /**
         * Инициализация компонента в ModsScrollFragment.
         * @see ModsScrollComponent
         */
        fun init(
            tag: Int,
            appResources: Resources,
            preferencesService: PreferencesService
        ): ModsScrollComponent {
            // Each call builds a new, separate graph, and the fragment only uses it to inject
            // without keeping the component.
            return DaggerModsScrollComponent.factory()
                .create(tag, appResources, preferencesService)
        }
    }
}
