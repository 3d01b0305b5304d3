/*
 * Assembles the games page. factory().create() checks its three inputs and builds a component
 * holding one GamesViewModel provider. That provider turns the network module's Retrofit into
 * GamesApi and GamesListRepository, and combines the profile module's API with PreferencesService
 * into ProfileRepository. inject() gives a GamesFragment a ViewModelFactory over that provider,
 * and nothing in the chain runs until the provider's get() is called.
 */
package ru.valronor.feature.games_page.di;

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
import ru.valronor.feature.games_page.data.api.GamesApi;
import ru.valronor.feature.games_page.data.repository.GamesListRepository;
import ru.valronor.feature.games_page.data.repository.GamesListRepository_Factory;
import ru.valronor.feature.games_page.presentation.GamesFragment;
import ru.valronor.feature.games_page.presentation.GamesViewModel;
import ru.valronor.feature.games_page.presentation.GamesViewModel_Factory;
import ru.valronor.feature.games_page.presentation.mapper.GamesListMapperToViewModel_Factory;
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
public final class DaggerGamesComponent {
  public static GamesComponent.Factory factory() {
    return new GamesComponentFactoryImpl();
  }

  private static final class GamesComponentFactoryImpl implements GamesComponent.Factory {
    @Override
    public GamesComponent create(String link, PreferencesService preferencesService,
        Resources appResources) {
      // A null link, preferences service or resources fails here with a NullPointerException,
      // before any module or provider is made.
      Preconditions.checkNotNull(link);
      Preconditions.checkNotNull(preferencesService);
      Preconditions.checkNotNull(appResources);
      return new GamesComponentImpl(new GamesNetworkModule(), new ProfileNetworkModule(), new NetworkModule(), link, preferencesService, appResources);
    }
  }

  private static final class GamesComponentImpl implements GamesComponent {
    private Provider<GamesViewModel> gamesViewModelProvider;

    private GamesComponentImpl(GamesNetworkModule gamesNetworkModuleParam,
        ProfileNetworkModule profileNetworkModuleParam, NetworkModule networkModuleParam,
        String linkParam, PreferencesService preferencesServiceParam, Resources appResourcesParam) {
      // Calls provideRetrofit() on every get(). The games API and the profile API both read
      // Retrofit through this one provider.
      Provider<Retrofit> provideRetrofitProvider = networkModuleParam::provideRetrofit;
      Provider<GamesApi> providesRetrofitProvider = GamesNetworkModule_ProvidesRetrofitFactory.create(gamesNetworkModuleParam, provideRetrofitProvider);
      // Each get() asks for a Retrofit, turns it into the profile API with a static module call,
      // and pairs it with the one PreferencesService given to the component.
      Provider<ProfileRepository> profileRepositoryProvider = () -> new ProfileRepository(ProfileNetworkModule_ProvidesRetrofitFactory.providesRetrofit(profileNetworkModuleParam, provideRetrofitProvider.get()), preferencesServiceParam);
      // Arguments follow the GamesViewModel constructor order, with the link passed in as the
      // name. InstanceFactory wraps the link, Resources and PreferencesService, so every view
      // model gets those same objects.
      this.gamesViewModelProvider = GamesViewModel_Factory.create(InstanceFactory.create(linkParam), GamesListMapperToViewModel_Factory.create(InstanceFactory.create(appResourcesParam)), GamesListRepository_Factory.create(providesRetrofitProvider), InstanceFactory.create(preferencesServiceParam), profileRepositoryProvider);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // The raw cast is needed because, under Java generics, Provider<GamesViewModel> is not a
      // Provider<ViewModel>.
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(GamesViewModel.class, (Provider) gamesViewModelProvider);
    }

    @Override
    public void inject(GamesFragment gamesFragment) {
      // Each call makes a new ViewModelFactory and map, all backed by the one view model provider.
      gamesFragment.viewModelFactory = new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }
  }
}
