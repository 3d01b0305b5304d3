/*
 * Wires ImageSliderFragment to a ViewModelFactory that knows only ImageSliderViewModel. Both
 * create() and factory().create() yield a new component that needs no inputs. Each inject call
 * gives the fragment a fresh ViewModelFactory backed by a one-entry map.
 */
package ru.valronor.feature.image_slider_page.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import ru.valronor.common.core.base.di.ViewModelFactory;
import ru.valronor.feature.image_slider_page.presentation.ImageSliderFragment;
import ru.valronor.feature.image_slider_page.presentation.ImageSliderViewModel;
import ru.valronor.feature.image_slider_page.presentation.ImageSliderViewModel_Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
})
public final class DaggerImageSliderComponent {
  private DaggerImageSliderComponent() {
  }

  // Shortcut for factory().create(), which works because the component needs no arguments.
  public static ImageSliderComponent create() {
    return new FactoryImpl().create();
  }

  /**
   * Returns a new {@link ImageSliderComponent.Factory} instance.
   */
  public static ImageSliderComponent.Factory factory() {
    return new FactoryImpl();
  }

  private static final class FactoryImpl implements ImageSliderComponent.Factory {
    @Override
    public ImageSliderComponent create() {
      return new ImageSliderComponentImpl();
    }
  }

  private static final class ImageSliderComponentImpl implements ImageSliderComponent {
    private final ImageSliderComponentImpl imageSliderComponentImpl = this;

    private ImageSliderComponentImpl() {
    }

    /**
     * Immutable one-entry map keyed by ImageSliderViewModel.class. The raw Provider cast is needed
     * because, under Java generics, a Provider of the subclass is not a Provider<ViewModel>. Every
     * call rebuilds the map, but the provider inside is always the same shared factory instance.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(ImageSliderViewModel.class, (Provider) ImageSliderViewModel_Factory.create());
    }

    @Override
    public void inject(ImageSliderFragment fragment) {
      injectImageSliderFragment(fragment);
    }

    private ImageSliderFragment injectImageSliderFragment(ImageSliderFragment instance) {
      instance.viewModelFactory = new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
      return instance;
    }
  }
}
