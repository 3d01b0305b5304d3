/*
 * Turns a Retrofit provider into a ModsScrollApi by calling the module's providesRetrofit method.
 * get fetches a Retrofit and delegates to the static providesRetrofit, which callers that already
 * hold a Retrofit can also use directly.
 */
package ru.valronor.feature.mods_scroll.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.valronor.feature.mods_scroll.data.ModsScrollApi;

/**
 * Results carry the ValroNorApi qualifier, so this ModsScrollApi is bound only where that
 * qualifier is requested.
 */
@ScopeMetadata
@QualifierMetadata("ru.valronor.common.core.network.ValroNorApi")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ModsScrollNetworkModule_ProvidesRetrofitFactory implements Factory<ModsScrollApi> {
  public final ModsScrollNetworkModule module;

  public final Provider<Retrofit> retrofitProvider;

  public ModsScrollNetworkModule_ProvidesRetrofitFactory(ModsScrollNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ModsScrollApi get() {
    // Each call asks the provider for a Retrofit and the module for a ModsScrollApi again; nothing
    // is kept between calls.
    return providesRetrofit(module, retrofitProvider.get());
  }

  public static ModsScrollNetworkModule_ProvidesRetrofitFactory create(ModsScrollNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ModsScrollNetworkModule_ProvidesRetrofitFactory(module, retrofitProvider);
  }

  public static ModsScrollApi providesRetrofit(ModsScrollNetworkModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // no null API reaches injected objects.
    return Preconditions.checkNotNullFromProvides(instance.providesRetrofit(retrofit));
  }
}
