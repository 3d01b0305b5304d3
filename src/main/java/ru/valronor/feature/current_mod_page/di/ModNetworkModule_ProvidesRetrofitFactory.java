/*
 * Produces a ModApi on request by pulling a Retrofit from the stored provider and passing it to
 * the module's providesRetrofit, failing on a null result. Nothing is cached, so every get repeats
 * the work.
 */
package ru.valronor.feature.current_mod_page.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.valronor.feature.current_mod_page.data.ModApi;

/**
 * Dagger factory that supplies ModApi under the ValroNorApi qualifier, built by the module from
 * the shared Retrofit.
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
public final class ModNetworkModule_ProvidesRetrofitFactory implements Factory<ModApi> {
  public final ModNetworkModule module;

  public final Provider<Retrofit> retrofitProvider;

  public ModNetworkModule_ProvidesRetrofitFactory(ModNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ModApi get() {
    // In DaggerCurrentModComponent this one factory backs the mod, rating and view repository
    // factories, so each of their gets comes through here.
    return providesRetrofit(module, retrofitProvider.get());
  }

  public static ModNetworkModule_ProvidesRetrofitFactory create(ModNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ModNetworkModule_ProvidesRetrofitFactory(module, retrofitProvider);
  }

  public static ModApi providesRetrofit(ModNetworkModule instance, Retrofit retrofit) {
    // A null from the module makes checkNotNullFromProvides throw NullPointerException instead of
    // returning.
    return Preconditions.checkNotNullFromProvides(instance.providesRetrofit(retrofit));
  }
}
