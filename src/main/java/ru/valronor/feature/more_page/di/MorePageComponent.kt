/*
 * Dagger component for the more page. Its factory binds the given Resources, Context and
 * PreferencesService into the graph for MorePageViewModelModule's bindings, and inject fills
 * MoreFragment's fields. Each init call builds a new component.
 */
package ru.valronor.feature.more_page.di

import android.content.Context
import android.content.res.Resources
import dagger.BindsInstance
import dagger.Component
import ru.valronor.common.core.utils.PreferencesService
import ru.valronor.feature.more_page.presentation.MoreFragment

@Component(modules = [MorePageViewModelModule::class])
interface MorePageComponent {
    fun inject(fragment: MoreFragment)

    @Component.Factory
    interface Factory {
        // Each argument becomes a binding by its type, so the graph holds only one instance of
        // each type.
        fun create(
            @BindsInstance appResources: Resources,
            @BindsInstance context: Context,
            @BindsInstance preferencesService: PreferencesService,
       ): MorePageComponent
    }

    companion object {
        fun init(
            appResources: Resources,
            context: Context,
            preferencesService: PreferencesService,
        ): MorePageComponent = DaggerMorePageComponent.factory().create(appResources, context, preferencesService)
    }
}
