/*
 * Assembles the home page. factory().create() checks its two inputs and builds a component whose
 * initialize() wires one HomeViewModel provider. That provider combines a mods list mapper over
 * the app Resources, a HomeModsRepository over the HomeModsApi made from the network module's
 * Retrofit, a ProfileRepository over the profile API, and the PreferencesService. inject() hands a
 * HomeFragment a ViewModelFactory over that provider, and nothing in the chain runs until the
 * provider's get() is called.
 */
package ru.valronor.feature.home_page.di;

import android.content.res.Resources;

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
import ru.valronor.feature.home_page.data.api.HomeModsApi;
import ru.valronor.feature.home_page.data.repository.HomeModsRepository;
import ru.valronor.feature.home_page.data.repository.HomeModsRepository_Factory;
import ru.valronor.feature.home_page.presentation.HomeFragment;
import ru.valronor.feature.home_page.presentation.HomeViewModel;
import ru.valronor.feature.home_page.presentation.HomeViewModel_Factory;
import ru.valronor.feature.home_page.presentation.mapper.ModsHorizontalListMapper;
import ru.valronor.feature.home_page.presentation.mapper.ModsHorizontalListMapper_Factory;
import ru.valronor.feature.profile_page.data.ProfileApi;
import ru.valronor.feature.profile_page.data.repository.ProfileRepository;
import ru.valronor.feature.profile_page.di.ProfileNetworkModule;
import ru.valronor.feature.profile_page.di.ProfileNetworkModule_ProvidesRetrofitFactory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerHomeComponent {
  // Private, so the class is reached only through the static factory().
  private DaggerHomeComponent() {
  }

  public static HomeComponent.Factory factory() {
    return new HomeComponentFactoryImpl();
  }

  private static final class HomeComponentFactoryImpl implements HomeComponent.Factory {
    @Override
    public HomeComponent create(Resources appResources, PreferencesService preferencesService) {
      // Both inputs are checked before any module is made, so a null input fails here with a
      // NullPointerException.
      Preconditions.checkNotNull(appResources);
      Preconditions.checkNotNull(preferencesService);
      return new HomeComponentImpl(new HomeNetworkModule(), new ProfileNetworkModule(), new NetworkModule(), appResources, preferencesService);
    }
  }

  private static final class HomeComponentImpl implements HomeComponent {
    private final HomeComponentImpl homeComponentImpl = this;

    private Provider<HomeViewModel> homeViewModelProvider;

    private HomeComponentImpl(HomeNetworkModule homeNetworkModuleParam,
        ProfileNetworkModule profileNetworkModuleParam, NetworkModule networkModuleParam,
        Resources appResourcesParam, PreferencesService preferencesServiceParam) {
      // homeViewModelProvider stays null until initialize() returns, so initialize() must run
      // before any map built for inject() holds a usable provider.
      initialize(homeNetworkModuleParam, profileNetworkModuleParam, networkModuleParam, appResourcesParam, preferencesServiceParam);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // The raw cast is needed because, under Java generics, Provider<HomeViewModel> is not a
      // Provider<ViewModel>. The map has exactly this one entry.
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(HomeViewModel.class, (Provider) homeViewModelProvider);
    }

    private ViewModelFactory viewModelFactory() {
      // Makes a new factory and map on every call, all backed by the same view model provider.
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final HomeNetworkModule homeNetworkModuleParam,
        final ProfileNetworkModule profileNetworkModuleParam,
        final NetworkModule networkModuleParam, final Resources appResourcesParam,
        final PreferencesService preferencesServiceParam) {
      // Calls provideRetrofit() on every get(). The mods API and the profile API both read
      // Retrofit through this provider.
      Provider<Retrofit> provideRetrofitProvider = networkModuleParam::provideRetrofit;
      // InstanceFactory returns the same Resources object on every get(), and the next line does
      // the same for PreferencesService, so all view models share them.
      Provider<Resources> appResourcesProvider = InstanceFactory.create(appResourcesParam);
      Provider<PreferencesService> preferencesServiceProvider = InstanceFactory.create(preferencesServiceParam);
      Provider<ModsHorizontalListMapper> modsHorizontalListMapperProvider = ModsHorizontalListMapper_Factory.create(appResourcesProvider);
      Provider<HomeModsApi> providesRetrofitProvider = HomeNetworkModule_ProvidesRetrofitFactory.create(homeNetworkModuleParam, provideRetrofitProvider);
      Provider<HomeModsRepository> homeModsRepositoryProvider = HomeModsRepository_Factory.create(providesRetrofitProvider);
      Provider<ProfileApi> profileApiProvider = ProfileNetworkModule_ProvidesRetrofitFactory.create(profileNetworkModuleParam, provideRetrofitProvider);
      // Every get() builds a new ProfileRepository from a fresh profile API request and the shared
      // PreferencesService.
      Provider<ProfileRepository> profileRepositoryProvider = () -> new ProfileRepository(profileApiProvider.get(), preferencesServiceProvider.get());
      // Arguments follow the HomeViewModel constructor order: mapper, mods repository, profile
      // repository, then preferences service.
      this.homeViewModelProvider = HomeViewModel_Factory.create(modsHorizontalListMapperProvider, homeModsRepositoryProvider, profileRepositoryProvider, preferencesServiceProvider);
    }

    @Override
    public void inject(HomeFragment fragment) {
      injectHomeFragment(fragment);
    }

    private HomeFragment injectHomeFragment(HomeFragment instance) {
      // Returns the same fragment so the call can be chained; inject() ignores the result.
      instance.viewModelFactory = viewModelFactory();
      return instance;
    }
  }
}
