/*
 * Wires the coins page: factory().create(preferencesService) builds a component whose initialize
 * chains unscoped providers from Retrofit through CoinsApi, CoinsRepositoryImpl and
 * CoinsInteractorImpl up to CoinsViewModel. inject then gives a CoinsFragment a ViewModelFactory
 * whose map holds that one view model provider. Since no provider caches, each view model request
 * rebuilds the chain, including a new provideRetrofit call. The PreferencesService passed to
 * create is the one object every repository shares.
 */
package ru.valronor.feature.coins_page.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.valronor.common.core.base.di.ViewModelFactory;
import ru.valronor.common.core.utils.PreferencesService;
import ru.valronor.common.network.di.NetworkModule;
import ru.valronor.feature.coins_page.data.CoinsApi;
import ru.valronor.feature.coins_page.data.CoinsRepositoryImpl;
import ru.valronor.feature.coins_page.data.CoinsRepositoryImpl_Factory;
import ru.valronor.feature.coins_page.domain.interactors.CoinsInteractorImpl;
import ru.valronor.feature.coins_page.domain.interactors.CoinsInteractorImpl_Factory;
import ru.valronor.feature.coins_page.presentation.CoinsFragment;
import ru.valronor.feature.coins_page.presentation.CoinsFragment_MembersInjector;
import ru.valronor.feature.coins_page.presentation.CoinsViewModel;
import ru.valronor.feature.coins_page.presentation.CoinsViewModel_Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerCoinsComponent {
  public static CoinsComponent.Factory factory() {
    return new CoinsComponentFactoryImpl();
  }

  private static final class CoinsComponentFactoryImpl implements CoinsComponent.Factory {
    @Override
    public CoinsComponent create(PreferencesService preferencesService) {
      // A null PreferencesService is rejected here, before any module or provider exists.
      Preconditions.checkNotNull(preferencesService);
      // Both modules are created new for each component, so separate components share no module
      // instance.
      return new CoinsComponentImpl(new NetworkModule(), new CoinsNetworkModule(), preferencesService);
    }
  }

  private static final class CoinsComponentImpl implements CoinsComponent {
    /**
     * Each provider field is assigned in initialize, called from the constructor, before inject
     * can read any of them.
     */
    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<CoinsApi> providesRetrofitProvider;

    private Provider<CoinsRepositoryImpl> coinsRepositoryImplProvider;

    private Provider<CoinsInteractorImpl> coinsInteractorImplProvider;

    private Provider<CoinsViewModel> coinsViewModelProvider;

    private CoinsComponentImpl(NetworkModule networkModuleParam,
        CoinsNetworkModule coinsNetworkModuleParam, PreferencesService preferencesServiceParam) {
      initialize(networkModuleParam, coinsNetworkModuleParam, preferencesServiceParam);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // The raw Provider cast lets Provider<CoinsViewModel> fill a Provider<ViewModel> slot; a
      // lookup with any other class finds nothing in this one-entry map.
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(CoinsViewModel.class, (Provider) coinsViewModelProvider);
    }

    private ViewModelFactory viewModelFactory() {
      // A new factory and map are made on every call, so each inject gives its fragment its own
      // ViewModelFactory over the same providers.
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    private void initialize(final NetworkModule networkModuleParam,
        final CoinsNetworkModule coinsNetworkModuleParam,
        final PreferencesService preferencesServiceParam) {
      // A method reference, so provideRetrofit runs on each get rather than once.
      this.provideRetrofitProvider = networkModuleParam::provideRetrofit;
      // Order matters: each line passes the provider assigned just above it, so moving a line up
      // would hand a null field to its factory.
      this.providesRetrofitProvider = CoinsNetworkModule_ProvidesRetrofitFactory.create(coinsNetworkModuleParam, provideRetrofitProvider);
      // InstanceFactory wraps the single PreferencesService, so every repository built receives
      // that same object.
      this.coinsRepositoryImplProvider = CoinsRepositoryImpl_Factory.create(InstanceFactory.create(preferencesServiceParam), providesRetrofitProvider);
      // The raw cast lets the CoinsRepositoryImpl provider stand in where the interactor factory
      // expects a Provider<CoinsRepository>.
      this.coinsInteractorImplProvider = CoinsInteractorImpl_Factory.create((Provider) coinsRepositoryImplProvider);
      this.coinsViewModelProvider = CoinsViewModel_Factory.create((Provider) coinsInteractorImplProvider);
    }

    @Override
    public void inject(CoinsFragment fragment) {
      // Writes the fragment's viewModelFactory field directly; until this runs the field stays
      // unset.
      CoinsFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactory());
    }
  }
}
