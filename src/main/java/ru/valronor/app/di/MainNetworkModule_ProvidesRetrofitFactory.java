/*
 * Turns a Retrofit instance into a VersionApi by calling MainNetworkModule.providesRetrofit; its
 * qualifier metadata names ValroNorApi. get() takes a Retrofit from the provider on every call and
 * delegates to the static providesRetrofit. Both components build this factory through create and
 * pass it straight to VersionRepository_Factory.
 */
package ru.valronor.app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.valronor.app.data.VersionApi;

@ScopeMetadata
@QualifierMetadata("ru.valronor.common.core.network.ValroNorApi")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
})
public final class MainNetworkModule_ProvidesRetrofitFactory implements Factory<VersionApi> {
  public final MainNetworkModule module;

  public final Provider<Retrofit> retrofitProvider;

  public MainNetworkModule_ProvidesRetrofitFactory(MainNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VersionApi get() {
    // No result is stored, so each get() asks for a new Retrofit and calls the module method
    // again.
    return providesRetrofit(module, retrofitProvider.get());
  }

  public static MainNetworkModule_ProvidesRetrofitFactory create(MainNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new MainNetworkModule_ProvidesRetrofitFactory(module, retrofitProvider);
  }

  public static VersionApi providesRetrofit(MainNetworkModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null VersionApi.
    return Preconditions.checkNotNullFromProvides(instance.providesRetrofit(retrofit));
  }
}
