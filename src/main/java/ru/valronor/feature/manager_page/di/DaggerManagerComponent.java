/*
 * Builds the manager page's object graph and injects its fragment. The Factory checks the
 * PreferencesService, makes fresh network modules and hands them to ManagerComponentImpl. Its
 * initialize chains providers from Retrofit to the two feature APIs, then to the repositories and
 * finally to the ManagerViewModel provider. Injecting a ManagerFragment builds a ViewModelFactory
 * around that provider and stores it in the fragment. No provider in this graph keeps its result
 * apart from the fixed PreferencesService, so each get calls down the chain again.
 */
package ru.valronor.feature.manager_page.di;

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
import ru.valronor.feature.manager_page.data.ManagerApi;
import ru.valronor.feature.manager_page.data.repository.ModsTitlesRepository;
import ru.valronor.feature.manager_page.data.repository.ModsTitlesRepository_Factory;
import ru.valronor.feature.manager_page.data.repository.ModsUpdatedAtRepository;
import ru.valronor.feature.manager_page.data.repository.ModsUpdatedAtRepository_Factory;
import ru.valronor.feature.manager_page.presentation.ManagerFragment;
import ru.valronor.feature.manager_page.presentation.ManagerFragment_MembersInjector;
import ru.valronor.feature.manager_page.presentation.ManagerViewModel;
import ru.valronor.feature.manager_page.presentation.ManagerViewModel_Factory;
import ru.valronor.feature.profile_page.data.ProfileApi;
import ru.valronor.feature.profile_page.data.repository.ProfileRepository;
import ru.valronor.feature.profile_page.di.ProfileNetworkModule;
import ru.valronor.feature.profile_page.di.ProfileNetworkModule_ProvidesRetrofitFactory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerManagerComponent {
  private DaggerManagerComponent() {
  }

  public static ManagerComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements ManagerComponent.Factory {
    @Override
    public ManagerComponent create(PreferencesService preferencesService) {
      // A null PreferencesService fails here with a NullPointerException before any wiring starts.
      Preconditions.checkNotNull(preferencesService);
      // Each create makes new module instances and a separate provider graph; only the passed
      // PreferencesService is common to what it wires.
      return new ManagerComponentImpl(new ManagerNetworkModule(), new ProfileNetworkModule(), new NetworkModule(), preferencesService);
    }
  }

  private static final class ManagerComponentImpl implements ManagerComponent {
    private final ManagerComponentImpl managerComponentImpl = this;

    private Provider<PreferencesService> preferencesServiceProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    /**
     * ManagerApi provider, named after the module method it calls; both manager repositories are
     * built from it.
     */
    private Provider<ManagerApi> providesRetrofitProvider;

    private Provider<ModsUpdatedAtRepository> modsUpdatedAtRepositoryProvider;

    private Provider<ModsTitlesRepository> modsTitlesRepositoryProvider;

    /**
     * ProfileApi provider from ProfileNetworkModule, fed by the same Retrofit provider as the
     * ManagerApi.
     */
    private Provider<ProfileApi> providesRetrofitProvider2;

    private Provider<ProfileRepository> profileRepositoryProvider;

    private Provider<ManagerViewModel> managerViewModelProvider;

    private ManagerComponentImpl(ManagerNetworkModule managerNetworkModuleParam,
        ProfileNetworkModule profileNetworkModuleParam, NetworkModule networkModuleParam,
        PreferencesService preferencesServiceParam) {
      initialize(managerNetworkModuleParam, profileNetworkModuleParam, networkModuleParam, preferencesServiceParam);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // The raw Provider cast lets the ManagerViewModel provider sit under the Provider<ViewModel>
      // value type; the map is immutable with exactly one entry.
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(ManagerViewModel.class, (Provider) managerViewModelProvider);
    }

    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ManagerNetworkModule managerNetworkModuleParam,
        final ProfileNetworkModule profileNetworkModuleParam,
        final NetworkModule networkModuleParam, final PreferencesService preferencesServiceParam) {
      // Wraps the given instance, so every get returns that same PreferencesService.
      this.preferencesServiceProvider = InstanceFactory.create(preferencesServiceParam);
      // Each get calls provideRetrofit on the module again; nothing is kept here.
      this.provideRetrofitProvider = networkModuleParam::provideRetrofit;
      // Order matters below: create stores the provider object it receives, so each provider field
      // must be assigned before the line that passes it on, or that factory would hold null.
      this.providesRetrofitProvider = ManagerNetworkModule_ProvidesRetrofitFactory.create(managerNetworkModuleParam, provideRetrofitProvider);
      this.modsUpdatedAtRepositoryProvider = ModsUpdatedAtRepository_Factory.create(providesRetrofitProvider);
      this.modsTitlesRepositoryProvider = ModsTitlesRepository_Factory.create(providesRetrofitProvider);
      this.providesRetrofitProvider2 = ProfileNetworkModule_ProvidesRetrofitFactory.create(profileNetworkModuleParam, provideRetrofitProvider);
      // Reads the fields when called, so each get builds a new ProfileRepository from a fresh
      // ProfileApi and the shared PreferencesService.
      this.profileRepositoryProvider = () -> new ProfileRepository(providesRetrofitProvider2.get(), preferencesServiceProvider.get());
      this.managerViewModelProvider = ManagerViewModel_Factory.create(preferencesServiceProvider, modsUpdatedAtRepositoryProvider, modsTitlesRepositoryProvider, profileRepositoryProvider);
    }

    @Override
    public void inject(ManagerFragment fragment) {
      injectManagerFragment(fragment);
    }

    private ManagerFragment injectManagerFragment(ManagerFragment instance) {
      // Sets the field through the static helper directly rather than through a MembersInjector
      // and its provider.
      ManagerFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }
}
