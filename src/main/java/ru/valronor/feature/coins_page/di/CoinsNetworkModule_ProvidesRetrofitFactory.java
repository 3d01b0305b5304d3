/*
 * Wraps CoinsNetworkModule's providesRetrofit method as a Dagger factory that turns a Retrofit
 * instance into the CoinsApi bound under the ValroNorApi qualifier. get pulls Retrofit from its
 * provider and delegates to the static providesRetrofit, which calls the module and rejects a null
 * result.
 */
package ru.valronor.feature.coins_page.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.valronor.feature.coins_page.data.CoinsApi;

@ScopeMetadata
@QualifierMetadata("ru.valronor.common.core.network.ValroNorApi")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoinsNetworkModule_ProvidesRetrofitFactory implements Factory<CoinsApi> {
  public final CoinsNetworkModule module;

  public final Provider<Retrofit> retrofitProvider;

  public CoinsNetworkModule_ProvidesRetrofitFactory(CoinsNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CoinsApi get() {
    // The Retrofit provider is queried on each get, so the module method runs once per request.
    return providesRetrofit(module, retrofitProvider.get());
  }

  public static CoinsNetworkModule_ProvidesRetrofitFactory create(CoinsNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CoinsNetworkModule_ProvidesRetrofitFactory(module, retrofitProvider);
  }

  public static CoinsApi providesRetrofit(CoinsNetworkModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // null CoinsApi fails at this provides method instead of later inside the repository.
    return Preconditions.checkNotNullFromProvides(instance.providesRetrofit(retrofit));
  }
}
