/*
 * Implements MainComponent for MainActivity: factory().create(Context) builds new
 * MainNetworkModule and NetworkModule objects and a MainComponentImpl that keeps the context.
 * initialize chains an uncached Retrofit provider into VersionApi, VersionRepository and
 * MainActivityViewModel providers. inject(MainActivity) assigns a new DialogsManager built from
 * the stored context and a ViewModelFactory whose map ties MainActivityViewModel to its provider.
 * None of the providers set up here is wrapped for caching.
 */
package ru.valronor.app.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.valronor.app.MainActivity;
import ru.valronor.app.MainActivityViewModel;
import ru.valronor.app.MainActivityViewModel_Factory;
import ru.valronor.app.MainActivity_MembersInjector;
import ru.valronor.app.data.VersionApi;
import ru.valronor.app.data.repository.VersionRepository;
import ru.valronor.app.data.repository.VersionRepository_Factory;
import ru.valronor.common.core.base.di.ViewModelFactory;
import ru.valronor.common.core.utils.DialogsManager;
import ru.valronor.common.network.di.NetworkModule;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
})
public final class DaggerMainComponent {
  private DaggerMainComponent() {
  }

  public static MainComponent.Factory factory() {
    return new MainComponentFactory();
  }

  private static final class MainComponentFactory implements MainComponent.Factory {
    @Override
    public MainComponent create(Context context) {
      // A null context fails here instead of later, when a DialogsManager is built from it.
      Preconditions.checkNotNull(context);
      return new MainComponentImpl(new MainNetworkModule(), new NetworkModule(), context);
    }
  }

  private static final class MainComponentImpl implements MainComponent {
    /**
     * Only DialogsManager creation reads this; the network provider chain does not use the
     * context.
     */
    private final Context context;

    private final MainComponentImpl mainComponentImpl = this;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<VersionApi> providesRetrofitProvider;

    private Provider<VersionRepository> versionRepositoryProvider;

    private Provider<MainActivityViewModel> mainActivityViewModelProvider;

    private MainComponentImpl(MainNetworkModule mainNetworkModuleParam,
        NetworkModule networkModuleParam, Context contextParam) {
      this.context = contextParam;
      initialize(mainNetworkModuleParam, networkModuleParam, contextParam);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // Immutable single-entry map, so a view model class other than MainActivityViewModel has no
      // provider in it; the raw cast widens the typed provider to Provider<ViewModel>.
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(MainActivityViewModel.class, (Provider) mainActivityViewModelProvider);
    }

    private ViewModelFactory viewModelFactory() {
      // A new factory and map on every call, both backed by the same provider chain.
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MainNetworkModule mainNetworkModuleParam,
        final NetworkModule networkModuleParam, final Context contextParam) {
      this.provideRetrofitProvider = networkModuleParam::provideRetrofit;
      // Each provider wraps the one assigned on the line before, so this order must hold; building
      // one from a field not yet set would capture null.
      this.providesRetrofitProvider = MainNetworkModule_ProvidesRetrofitFactory.create(mainNetworkModuleParam, provideRetrofitProvider);
      this.versionRepositoryProvider = VersionRepository_Factory.create(providesRetrofitProvider);
      this.mainActivityViewModelProvider = MainActivityViewModel_Factory.create(versionRepositoryProvider);
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      // Each injection gets its own DialogsManager rather than a shared one.
      MainActivity_MembersInjector.injectDialogsManager(instance, new DialogsManager(context));
      MainActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }
}
