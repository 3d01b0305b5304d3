/*
 * Produces a ManagerApi on request. get takes a Retrofit from the stored provider, has the
 * module's providesManagerRetrofit build the API from it, and rejects a null result. No instance
 * is kept, so each call does all three steps.
 */
package ru.valronor.feature.current_mod_page.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.valronor.feature.manager_page.data.ManagerApi;

/**
 * Dagger factory that supplies ManagerApi under the ValroNorApi qualifier, built by the module
 * from the shared Retrofit.
 */
@ScopeMetadata
@QualifierMetadata("ru.valronor.common.core.network.ValroNorApi")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ModNetworkModule_ProvidesManagerRetrofitFactory implements Factory<ManagerApi> {
  public final ModNetworkModule module;

  public final Provider<Retrofit> retrofitProvider;

  public ModNetworkModule_ProvidesManagerRetrofitFactory(ModNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ManagerApi get() {
    // Both the Retrofit and the API are fetched per call; DaggerCurrentModComponent hands this
    // factory only to ModsUpdatedAtRepository's factory.
    return providesManagerRetrofit(module, retrofitProvider.get());
  }

  public static ModNetworkModule_ProvidesManagerRetrofitFactory create(ModNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ModNetworkModule_ProvidesManagerRetrofitFactory(module, retrofitProvider);
  }

  public static ManagerApi providesManagerRetrofit(ModNetworkModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so get
    // never yields null.
    return Preconditions.checkNotNullFromProvides(instance.providesManagerRetrofit(retrofit));
  }
}
