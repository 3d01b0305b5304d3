/*
 * Turns a Retrofit instance into a FavoritesApi by calling FavoritesNetworkModule's
 * providesRetrofit. Both the module object and the Retrofit provider are stored by the
 * constructor. Each get first asks the provider for a Retrofit, then runs the module method with
 * it. Because nothing is stored between calls, every get invokes the module method again.
 */
package ru.valronor.feature.favorites_page.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.valronor.feature.favorites_page.data.FavoritesApi;

/**
 * The qualifier marks the FavoritesApi built here as the ValroNorApi binding, so injection sites
 * need that same qualifier to receive it.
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
public final class FavoritesNetworkModule_ProvidesRetrofitFactory implements Factory<FavoritesApi> {
  public final FavoritesNetworkModule favoritesNetworkModule;

  public final Provider<Retrofit> retrofitProvider;

  public FavoritesNetworkModule_ProvidesRetrofitFactory(FavoritesNetworkModule favoritesNetworkModule,
      Provider<Retrofit> retrofitProvider) {
    this.favoritesNetworkModule = favoritesNetworkModule;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FavoritesApi get() {
    // Retrofit is requested from the provider on every call, so this factory never reuses a
    // previous Retrofit or FavoritesApi.
    return providesRetrofit(favoritesNetworkModule, retrofitProvider.get());
  }

  public static FavoritesNetworkModule_ProvidesRetrofitFactory create(
      FavoritesNetworkModule favoritesNetworkModule, Provider<Retrofit> retrofitProvider) {
    return new FavoritesNetworkModule_ProvidesRetrofitFactory(favoritesNetworkModule, retrofitProvider);
  }

  public static FavoritesApi providesRetrofit(FavoritesNetworkModule favoritesNetworkModule,
      Retrofit retrofit) {
    // Dagger's checkNotNullFromProvides throws a NullPointerException if the module method returns
    // null, so callers never receive a null FavoritesApi.
    return Preconditions.checkNotNullFromProvides(favoritesNetworkModule.providesRetrofit(retrofit));
  }
}
