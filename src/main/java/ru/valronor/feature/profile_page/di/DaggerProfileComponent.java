/*
 * Wires the profile page. create null-checks the preferences service and UiModeManager, then
 * builds a component with new ProfileNetworkModule and NetworkModule instances. initialize chains
 * local providers once: a Retrofit from NetworkModule feeds the profile module's ProfileApi
 * provider. That provider feeds both a ProfileRepository lambda and an OtherProfileRepository
 * factory, and the ProfileViewModel lambda draws on both repositories plus the two inputs. inject
 * gives the fragment a ViewModelFactory that maps ProfileViewModel.class to that lambda.
 */
package ru.valronor.feature.profile_page.di;

import android.app.UiModeManager;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.valronor.common.core.base.di.ViewModelFactory;
import ru.valronor.common.core.utils.PreferencesService;
import ru.valronor.common.network.di.NetworkModule;
import ru.valronor.feature.profile_page.data.ProfileApi;
import ru.valronor.feature.profile_page.data.repository.OtherProfileRepository_Factory;
import ru.valronor.feature.profile_page.data.repository.ProfileRepository;
import ru.valronor.feature.profile_page.presentation.ProfileFragment;
import ru.valronor.feature.profile_page.presentation.ProfileViewModel;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
})
public final class DaggerProfileComponent {
  public static ProfileComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements ProfileComponent.Factory {
    @Override
    public ProfileComponent create(PreferencesService preferencesService,
        UiModeManager uiModeManager) {
      Preconditions.checkNotNull(preferencesService);
      Preconditions.checkNotNull(uiModeManager);
      return new ProfileComponentImpl(new ProfileNetworkModule(), new NetworkModule(), preferencesService, uiModeManager);
    }
  }

  private static final class ProfileComponentImpl implements ProfileComponent {
    /**
     * Typed as Provider<ViewModel> so it fits the factory map without the raw cast the premium and
     * more components use.
     */
    private Provider<ViewModel> profileViewModelProvider;

    private ProfileComponentImpl(ProfileNetworkModule profileNetworkModuleParam,
        NetworkModule networkModuleParam, PreferencesService preferencesServiceParam,
        UiModeManager uiModeManagerParam) {
      initialize(profileNetworkModuleParam, networkModuleParam, preferencesServiceParam, uiModeManagerParam);
    }

    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(ProfileViewModel.class, profileViewModelProvider));
    }

    private void initialize(final ProfileNetworkModule profileNetworkModuleParam,
        final NetworkModule networkModuleParam, final PreferencesService preferencesServiceParam,
        final UiModeManager uiModeManagerParam) {
      // No provider here caches, so one ProfileViewModel request calls provideRetrofit twice, once
      // for each repository's ProfileApi.
      Provider<Retrofit> provideRetrofitProvider = networkModuleParam::provideRetrofit;
      Provider<ProfileApi> providesRetrofitProvider = ProfileNetworkModule_ProvidesRetrofitFactory.create(profileNetworkModuleParam, provideRetrofitProvider);
      Provider<ProfileRepository> profileRepositoryProvider = () -> new ProfileRepository(providesRetrofitProvider.get(), preferencesServiceParam);
      OtherProfileRepository_Factory otherProfileRepositoryProvider = OtherProfileRepository_Factory.create(providesRetrofitProvider);
      // The ProfileRepository is built before the OtherProfileRepository, following Java's
      // left-to-right argument evaluation.
      this.profileViewModelProvider = () -> new ProfileViewModel(profileRepositoryProvider.get(), otherProfileRepositoryProvider.get(), preferencesServiceParam, uiModeManagerParam);
    }

    @Override
    public void inject(ProfileFragment fragment) {
      // Each inject builds a new factory and single-entry map around the same view model provider.
      fragment.viewModelFactory = viewModelFactory();
    }
  }
}
