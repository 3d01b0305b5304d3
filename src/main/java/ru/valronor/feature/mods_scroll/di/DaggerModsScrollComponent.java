/*
 * Builds the mods scroll screen's object graph and injects its fragment. The Factory checks the
 * tag, app Resources and PreferencesService, makes fresh network modules and passes them to
 * ModsScrollComponentImpl. Its constructor builds the provider chain in local variables and keeps
 * only the ModsScrollViewModel provider. Injecting a ModsScrollFragment wraps that provider in a
 * ViewModelFactory and writes it into the fragment's field.
 */
package ru.valronor.feature.mods_scroll.di;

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
import ru.valronor.feature.mods_scroll.data.ModsScrollApi;
import ru.valronor.feature.mods_scroll.data.repository.ModsScrollRepository_Factory;
import ru.valronor.feature.mods_scroll.presentation.ModsScrollFragment;
import ru.valronor.feature.mods_scroll.presentation.ModsScrollViewModel;
import ru.valronor.feature.mods_scroll.presentation.ModsScrollViewModel_Factory;
import ru.valronor.feature.mods_scroll.presentation.mapper.ModsScrollMapper_Factory;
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
public final class DaggerModsScrollComponent {
  public static ModsScrollComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements ModsScrollComponent.Factory {
    @Override
    public ModsScrollComponent create(int tag, Resources appResources,
        PreferencesService preferencesService) {
      Preconditions.checkNotNull(tag);
      // A null Resources or PreferencesService fails here with a NullPointerException before the
      // graph is built.
      Preconditions.checkNotNull(appResources);
      Preconditions.checkNotNull(preferencesService);
      // The int tag is boxed to Integer for the constructor; each component gets its own module
      // instances.
      return new ModsScrollComponentImpl(new ModsScrollNetworkModule(), new ProfileNetworkModule(), new NetworkModule(), tag, appResources, preferencesService);
    }
  }

  private static final class ModsScrollComponentImpl implements ModsScrollComponent {
    /**
     * The only provider kept past construction; the rest of the chain lives on through the objects
     * it references.
     */
    private Provider<ModsScrollViewModel> modsScrollViewModelProvider;

    private ModsScrollComponentImpl(ModsScrollNetworkModule modsScrollNetworkModuleParam,
        ProfileNetworkModule profileNetworkModuleParam, NetworkModule networkModuleParam,
        Integer tagParam, Resources appResourcesParam, PreferencesService preferencesServiceParam) {
      // Each get calls provideRetrofit on the module again; this one provider feeds both the
      // ModsScrollApi and the ProfileApi.
      Provider<Retrofit> provideRetrofitProvider = networkModuleParam::provideRetrofit;
      Provider<ModsScrollApi> providesRetrofitProvider = ModsScrollNetworkModule_ProvidesRetrofitFactory.create(modsScrollNetworkModuleParam, provideRetrofitProvider);
      // Builds a new ProfileRepository per get, calling the ProfileNetworkModule helper directly
      // on a fresh Retrofit instead of keeping a separate ProfileApi provider.
      Provider<ProfileRepository> profileRepositoryProvider = () -> new ProfileRepository(ProfileNetworkModule_ProvidesRetrofitFactory.providesRetrofit(profileNetworkModuleParam, provideRetrofitProvider.get()), preferencesServiceParam);
      // Arguments follow the view model constructor: the fixed tag, a mapper factory over the
      // fixed Resources, a repository factory over the ModsScrollApi provider, the fixed
      // PreferencesService, then the profile repository provider.
      this.modsScrollViewModelProvider = ModsScrollViewModel_Factory.create(InstanceFactory.create(tagParam), ModsScrollMapper_Factory.create(InstanceFactory.create(appResourcesParam)), ModsScrollRepository_Factory.create(providesRetrofitProvider), InstanceFactory.create(preferencesServiceParam), profileRepositoryProvider);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(ModsScrollViewModel.class, (Provider) modsScrollViewModelProvider);
    }

    @Override
    public void inject(ModsScrollFragment modsScrollFragment) {
      // Each injection creates a new ViewModelFactory over a single-entry map holding the same
      // provider and overwrites the fragment's field.
      modsScrollFragment.viewModelFactory = new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }
  }
}
