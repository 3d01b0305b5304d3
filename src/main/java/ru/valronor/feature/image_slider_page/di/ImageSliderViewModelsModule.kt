/*
 * Registers ImageSliderViewModel in Dagger's ViewModel map under its own class key, so code
 * injecting that map can obtain the instance by class.
 */
package ru.valronor.feature.image_slider_page.di

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import ru.valronor.common.core.base.di.ViewModelKey
import ru.valronor.feature.image_slider_page.presentation.ImageSliderViewModel

@Module
interface ImageSliderViewModelsModule {

    @Binds
    @IntoMap
    @ViewModelKey(ImageSliderViewModel::class)
    fun bindImageSliderViewModel(
        viewModel: ImageSliderViewModel
    ): ViewModel
}
