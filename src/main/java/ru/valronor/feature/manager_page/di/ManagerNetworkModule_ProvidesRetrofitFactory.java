/*
 * Turns a Retrofit provider into a ManagerApi by calling the module's providesRetrofit method. get
 * fetches a Retrofit on each call and delegates to the static providesRetrofit, which a component
 * can also call directly with a Retrofit it already holds.
 */
package ru.valronor.feature.manager_page.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.valronor.feature.manager_page.data.ManagerApi;

/**
 * Results carry the ValroNorApi qualifier, so only injection points asking for that qualifier
 * receive this ManagerApi.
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
public final class ManagerNetworkModule_ProvidesRetrofitFactory implements Factory<ManagerApi> {
  public final ManagerNetworkModule module;

  public final Provider<Retrofit> retrofitProvider;

  public ManagerNetworkModule_ProvidesRetrofitFactory(ManagerNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ManagerApi get() {
    // Nothing is kept between calls: each one asks for a Retrofit and asks the module for a
    // ManagerApi again.
    return providesRetrofit(module, retrofitProvider.get());
  }

  public static ManagerNetworkModule_ProvidesRetrofitFactory create(ManagerNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ManagerNetworkModule_ProvidesRetrofitFactory(module, retrofitProvider);
  }

  public static ManagerApi providesRetrofit(ManagerNetworkModule instance, Retrofit retrofit) {
    // A null result from the module method fails at once with a NullPointerException rather than
    // flowing into injected objects.
    return Preconditions.checkNotNullFromProvides(instance.providesRetrofit(retrofit));
  }
}
