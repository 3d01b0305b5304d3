/*
 * Builds the Dagger graph for the categories picker sheet: the factory binds the app Resources
 * into the graph, and init creates a new component that injects the dialog fragment.
 */
package ru.valronor.feature.categories_picker_dialog.di

import android.content.res.Resources
import dagger.BindsInstance
import dagger.Component
import ru.valronor.feature.categories_picker_dialog.presentation.CategoriesDialogFragment

@Component(modules = [CategoriesViewModelsModule::class])
internal interface CategoriesComponent {

    fun inject(fragment: CategoriesDialogFragment)

    @Component.Factory
    interface Factory {

        // The Resources passed here become a binding that any dependency in this graph can
        // request.
        fun create(@BindsInstance appResources: Resources): CategoriesComponent
    }

    companion object {
        fun init(appResources: Resources): CategoriesComponent {
            return DaggerCategoriesComponent
                .factory()
                .create(appResources = appResources)
        }
    }
}
