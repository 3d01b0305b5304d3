package ru.valronor.feature.image_slider_page.di;

import dagger.internal.DaggerGenerated;

import unnamed.ImageSliderComponentImpl;

/**
 * Entry points for building the image slider component.
 */
@DaggerGenerated
public final class DaggerImageSliderComponent {
  public static ImageSliderComponent create() {
    // The integer argument is passed through unchanged to the implementation's constructor.
    return new ImageSliderComponentImpl(24);
  }

  /**
   * Returns a new {@link ImageSliderComponent.Factory} instance.
   */
  public static ImageSliderComponent.Factory factory() {
    return new FactoryImpl();
  }
}
