/*
 * Implements the application-wide ApplicationComponent: factory() returns a builder whose
 * create(Context) makes new module objects and an ApplicationComponentImpl. The constructor keeps
 * two of the modules and calls initialize, which chains providers from a base Retrofit through
 * VersionApi and VersionRepository to a VersionWorker.Factory, beside a DataStore provider.
 * inject(ValroNorApplication) then assigns a DaggerWorkerFactory keyed by worker class, a
 * ProfileRepository and a PreferencesService. Only the DataStore provider is wrapped in
 * DoubleCheck, so one DataStore is shared by every PreferencesService this component builds.
 */
package ru.valronor.app.di;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.valronor.app.ValroNorApplication;
import ru.valronor.app.ValroNorApplication_MembersInjector;
import ru.valronor.app.VersionWorker;
import ru.valronor.app.VersionWorker_Factory_Factory;
import ru.valronor.app.data.VersionApi;
import ru.valronor.app.data.repository.VersionRepository;
import ru.valronor.app.data.repository.VersionRepository_Factory;
import ru.valronor.common.core.base.di.ChildWorkerFactory;
import ru.valronor.common.core.base.di.DaggerWorkerFactory;
import ru.valronor.common.core.utils.PreferencesService;
import ru.valronor.common.core.utils.di.PreferencesModule;
import ru.valronor.common.network.di.NetworkModule;
import ru.valronor.feature.profile_page.data.repository.ProfileRepository;
import ru.valronor.feature.profile_page.di.ProfileNetworkModule;
import ru.valronor.feature.profile_page.di.ProfileNetworkModule_ProvidesRetrofitFactory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
})
public final class DaggerApplicationComponent {
  private DaggerApplicationComponent() {
  }

  public static ApplicationComponent.Factory factory() {
    return new ApplicationComponentFactory();
  }

  private static final class ApplicationComponentFactory implements ApplicationComponent.Factory {
    @Override
    public ApplicationComponent create(Context appContext) {
      // A null context is rejected here, at creation, rather than later when the DataStore is
      // first requested.
      Preconditions.checkNotNull(appContext);
      // Each call builds new module objects, so two components created here share no module or
      // provider objects.
      return new ApplicationComponentImpl(new PreferencesModule(), new ProfileNetworkModule(), new MainNetworkModule(), new NetworkModule(), appContext);
    }
  }

  private static final class ApplicationComponentImpl implements ApplicationComponent {
    /**
     * Kept because profileRepository() reads both modules each time it builds a repository.
     */
    private final ProfileNetworkModule profileNetworkModule;

    private final NetworkModule networkModule;

    private final ApplicationComponentImpl applicationComponentImpl = this;

    /**
     * Double-checked provider; after the first get() it keeps returning the same DataStore, which
     * preferencesService() relies on.
     */
    private Provider<DataStore<Preferences>> providePreferencesDataStoreProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<VersionApi> providesRetrofitProvider;

    private Provider<VersionRepository> versionRepositoryProvider;

    private Provider<VersionWorker.Factory> factoryProvider;

    private ApplicationComponentImpl(PreferencesModule preferencesModuleParam,
        ProfileNetworkModule profileNetworkModuleParam, MainNetworkModule mainNetworkModuleParam,
        NetworkModule networkModuleParam, Context appContextParam) {
      this.profileNetworkModule = profileNetworkModuleParam;
      this.networkModule = networkModuleParam;
      initialize(preferencesModuleParam, profileNetworkModuleParam, mainNetworkModuleParam, networkModuleParam, appContextParam);
    }

    /**
     * Immutable map with exactly one entry, VersionWorker to its factory provider;
     * DaggerWorkerFactory looks workers up by class in it. The raw Provider cast lets the
     * VersionWorker.Factory provider fill the ChildWorkerFactory slot.
     */
    private Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>> mapOfClassOfAndProviderOfChildWorkerFactory(
        ) {
      return Collections.<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>singletonMap(VersionWorker.class, (Provider) factoryProvider);
    }

    /**
     * A new DaggerWorkerFactory and map are built on every call, though both reuse the same
     * provider chain.
     */
    private DaggerWorkerFactory daggerWorkerFactory() {
      return new DaggerWorkerFactory(mapOfClassOfAndProviderOfChildWorkerFactory());
    }

    /**
     * Builds the repository from a new base Retrofit passed through ProfileNetworkModule, plus a
     * new PreferencesService; nothing here caches the result.
     */
    private ProfileRepository profileRepository() {
      return new ProfileRepository(ProfileNetworkModule_ProvidesRetrofitFactory.providesRetrofit(profileNetworkModule, networkModule.provideRetrofit()), preferencesService());
    }

    /**
     * Each call makes a new PreferencesService, but all of them wrap the same DataStore because
     * its provider is double-checked.
     */
    private PreferencesService preferencesService() {
      return new PreferencesService(providePreferencesDataStoreProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PreferencesModule preferencesModuleParam,
        final ProfileNetworkModule profileNetworkModuleParam,
        final MainNetworkModule mainNetworkModuleParam, final NetworkModule networkModuleParam,
        final Context appContextParam) {
      // DoubleCheck runs the lambda at most once, on the first get(), and returns that instance
      // afterwards; the context is captured for that deferred call.
      this.providePreferencesDataStoreProvider = DoubleCheck.provider((Provider<DataStore<Preferences>>) () -> preferencesModuleParam.providePreferencesDataStore(appContextParam));
      // A method reference with no caching, so every get() calls provideRetrofit again.
      this.provideRetrofitProvider = networkModuleParam::provideRetrofit;
      // Each provider wraps the one assigned on the line before, so the order Retrofit,
      // VersionApi, VersionRepository, worker factory must hold; creating one from a field not yet
      // set would capture null.
      this.providesRetrofitProvider = MainNetworkModule_ProvidesRetrofitFactory.create(mainNetworkModuleParam, provideRetrofitProvider);
      this.versionRepositoryProvider = VersionRepository_Factory.create(providesRetrofitProvider);
      this.factoryProvider = VersionWorker_Factory_Factory.create(versionRepositoryProvider);
    }

    @Override
    public void inject(ValroNorApplication application) {
      injectValroNorApplication(application);
    }

    private ValroNorApplication injectValroNorApplication(ValroNorApplication instance) {
      // Values come from this component's own builder methods rather than from the injector's
      // providers.
      ValroNorApplication_MembersInjector.injectWorkerFactory(instance, daggerWorkerFactory());
      ValroNorApplication_MembersInjector.injectProfileRepository(instance, profileRepository());
      // This PreferencesService is a separate object from the one inside the ProfileRepository set
      // just above, though both wrap the same DataStore.
      ValroNorApplication_MembersInjector.injectPreferencesService(instance, preferencesService());
      return instance;
    }
  }
}
