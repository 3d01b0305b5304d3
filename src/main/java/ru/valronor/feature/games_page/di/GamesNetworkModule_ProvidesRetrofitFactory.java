/*
 * Turns a Retrofit into a GamesApi by calling providesRetrofit() on a GamesNetworkModule. The
 * factory keeps the module and a Retrofit provider. Each get() asks for one Retrofit and hands
 * both to the static providesRetrofit(), which can also be called directly with a ready Retrofit.
 */
package ru.valronor.feature.games_page.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.valronor.feature.games_page.data.api.GamesApi;

/**
 * Supplies the GamesApi binding under the ValroNorApi qualifier. Injection points must use the
 * same qualifier to receive it.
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
public final class GamesNetworkModule_ProvidesRetrofitFactory implements Factory<GamesApi> {
  // Every get() calls this same module object.
  public final GamesNetworkModule module;

  public final Provider<Retrofit> retrofitProvider;

  public GamesNetworkModule_ProvidesRetrofitFactory(GamesNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GamesApi get() {
    return providesRetrofit(module, retrofitProvider.get());
  }

  public static GamesNetworkModule_ProvidesRetrofitFactory create(GamesNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new GamesNetworkModule_ProvidesRetrofitFactory(module, retrofitProvider);
  }

  public static GamesApi providesRetrofit(GamesNetworkModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null GamesApi.
    return Preconditions.checkNotNullFromProvides(instance.providesRetrofit(retrofit));
  }
}
