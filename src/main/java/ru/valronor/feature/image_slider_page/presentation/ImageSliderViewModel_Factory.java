/*
 * Supplies ImageSliderViewModel objects, which need no dependencies, through one lazily created
 * shared factory.
 */
package ru.valronor.feature.image_slider_page.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;


@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ImageSliderViewModel_Factory implements Factory<ImageSliderViewModel> {
  @Override
  public ImageSliderViewModel get() {
    // Yields a new view model on each call, even though the factory itself is shared.
    return newInstance();
  }

  // The JVM initializes InstanceHolder once, on first access, so every caller gets the same
  // factory.
  public static ImageSliderViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ImageSliderViewModel newInstance() {
    return new ImageSliderViewModel();
  }

  private static final class InstanceHolder {
    private static final ImageSliderViewModel_Factory INSTANCE = new ImageSliderViewModel_Factory();
  }
}
