/*
 * Builds the favorites screen's dependency graph. factory() returns a component factory that
 * rejects null arguments, creates new FavoritesNetworkModule and NetworkModule objects and passes
 * everything to the component implementation. initialize chains providers from Retrofit to
 * FavoritesApi, then to the list, scroll and delete repositories and the scroll mapper, ending in
 * one FavoritesViewModel provider. inject gives a FavoritesFragment a ViewModelFactory keyed by
 * FavoritesViewModel.class. No provider here stores a Retrofit or FavoritesApi result, so every
 * request reaches the module methods again.
 */
package ru.valronor.feature.favorites_page.di;

import android.content.res.Resources;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import java.util.Collections;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import retrofit2.Retrofit;

import ru.valronor.common.core.base.di.ViewModelFactory;
import ru.valronor.common.core.utils.PreferencesService;
import ru.valronor.common.network.di.NetworkModule;
import ru.valronor.feature.favorites_page.data.FavoritesApi;
import ru.valronor.feature.favorites_page.data.repository.FavoritesDeleteRepository_Factory;
import ru.valronor.feature.favorites_page.data.repository.FavoritesListRepository_Factory;
import ru.valronor.feature.favorites_page.data.repository.FavoritesScrollRepository_Factory;
import ru.valronor.feature.favorites_page.presentation.FavoritesFragment;
import ru.valronor.feature.favorites_page.presentation.FavoritesViewModel;
import ru.valronor.feature.favorites_page.presentation.FavoritesViewModel_Factory;
import ru.valronor.feature.favorites_page.presentation.mapper.FavoritesScrollMapper_Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
})
public final class DaggerFavoritesComponent{
  public static FavoritesComponent.Factory factory() {
    return new FavoritesComponentFactory();
  }

  // Each create call produces an independent component with its own module instances.
  private static final class FavoritesComponentFactory implements FavoritesComponent.Factory {
    @Override
    public FavoritesComponent create(Resources appResources,
        PreferencesService preferencesService,
        Function2<? super Integer, ? super Integer, Unit> deleteFromFavorites) {
      // Dagger's Preconditions throws a NullPointerException here, so a null argument fails when
      // the component is created instead of later inside a provider lambda.
      Preconditions.checkNotNull(appResources);
      Preconditions.checkNotNull(preferencesService);
      Preconditions.checkNotNull(deleteFromFavorites);
      return new FavoritesComponentImpl(new FavoritesNetworkModule(), new NetworkModule(), appResources, preferencesService, deleteFromFavorites);
    }
  }

  private static final class FavoritesComponentImpl implements FavoritesComponent {
    /**
     * Assigned once by initialize during construction, then read by every viewModelFactory call.
     */
    private Provider<FavoritesViewModel> favoritesViewModelProvider;

    private FavoritesComponentImpl(FavoritesNetworkModule favoritesNetworkModuleParam,
        NetworkModule networkModuleParam, Resources appResourcesParam,
        PreferencesService preferencesServiceParam,
        Function2<? super Integer, ? super Integer, Unit> deleteFromFavoritesParam) {
      initialize(favoritesNetworkModuleParam, networkModuleParam, appResourcesParam, preferencesServiceParam, deleteFromFavoritesParam);
    }

    /**
     * Builds a new single-entry, immutable map on each call. The raw Provider cast lets the
     * FavoritesViewModel provider fit the map's Provider<ViewModel> value type.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(FavoritesViewModel.class, (Provider) favoritesViewModelProvider));
    }

    private void initialize(final FavoritesNetworkModule favoritesNetworkModuleParam,
        final NetworkModule networkModuleParam, final Resources appResourcesParam,
        final PreferencesService preferencesServiceParam,
        final Function2<? super Integer, ? super Integer, Unit> deleteFromFavoritesParam) {
      // Method reference that calls provideRetrofit on every get, with no caching.
      Provider<Retrofit> provideRetrofitProvider = networkModuleParam::provideRetrofit;
      // Each get on this provider obtains a Retrofit and passes it through
      // FavoritesNetworkModule's providesRetrofit.
      Provider<FavoritesApi> providesRetrofitProvider = FavoritesNetworkModule_ProvidesRetrofitFactory.create(favoritesNetworkModuleParam, provideRetrofitProvider);
      // Wraps the runtime argument so the same PreferencesService object is returned on every get
      // and shared by the view model and the scroll repository.
      Provider<PreferencesService> preferencesServiceProvider = () -> preferencesServiceParam;
      // The providers must already exist before this call because the factories capture them. The
      // mapper receives lambdas that return the same Resources and callback objects on every call.
      this.favoritesViewModelProvider = FavoritesViewModel_Factory.create(
          preferencesServiceProvider,
          FavoritesListRepository_Factory.create(providesRetrofitProvider),
          FavoritesScrollRepository_Factory.create(providesRetrofitProvider, preferencesServiceProvider),
          FavoritesDeleteRepository_Factory.create(providesRetrofitProvider),
          FavoritesScrollMapper_Factory.create(() -> appResourcesParam, () -> deleteFromFavoritesParam));
    }

    @Override
    public void inject(FavoritesFragment fragment) {
      // Sets the fragment's field directly, so each injection installs a newly built
      // ViewModelFactory.
      fragment.viewModelFactory = viewModelFactory();
    }
  }
}
