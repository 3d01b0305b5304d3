/*
 * Image slider screen model that declares no state or methods beyond extending BaseViewModel.
 */
package ru.valronor.feature.image_slider_page.presentation

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import ru.valronor.common.core.base.BaseViewModel

@StabilityInferred(parameters = 1)
class ImageSliderViewModel @Inject constructor(): BaseViewModel()
