/*
 * Dagger component for the image slider screen, created through a no-argument factory; each init
 * call builds a fresh graph, and inject fills the given fragment's injected fields.
 */
package ru.valronor.feature.image_slider_page.di

import dagger.Component
import ru.valronor.feature.image_slider_page.presentation.ImageSliderFragment

@Component(
    modules = [
        ImageSliderViewModelsModule::class
    ]
)
interface ImageSliderComponent {

    @Component.Factory
    interface Factory {

        fun create(): ImageSliderComponent
    }

    fun inject(fragment: ImageSliderFragment)

    companion object {

        fun init(): ImageSliderComponent = DaggerImageSliderComponent
            .factory()
            .create()
    }
}
