/*
 * Turns a Retrofit into a HomeModsApi through the providesRetrofit() method of a
 * HomeNetworkModule. The factory keeps the module and a Retrofit provider. Each get() asks for one
 * Retrofit and hands both to the static providesRetrofit(), which can also be called directly with
 * a ready Retrofit.
 */
package ru.valronor.feature.home_page.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.valronor.feature.home_page.data.api.HomeModsApi;

/**
 * Supplies the HomeModsApi binding under the ValroNorApi qualifier. Consumers must request it with
 * that qualifier.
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
public final class HomeNetworkModule_ProvidesRetrofitFactory implements Factory<HomeModsApi> {
  // Every get() calls this same module object.
  public final HomeNetworkModule module;

  public final Provider<Retrofit> retrofitProvider;

  public HomeNetworkModule_ProvidesRetrofitFactory(HomeNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HomeModsApi get() {
    return providesRetrofit(module, retrofitProvider.get());
  }

  public static HomeNetworkModule_ProvidesRetrofitFactory create(HomeNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new HomeNetworkModule_ProvidesRetrofitFactory(module, retrofitProvider);
  }

  public static HomeModsApi providesRetrofit(HomeNetworkModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null HomeModsApi is never passed on.
    return Preconditions.checkNotNullFromProvides(instance.providesRetrofit(retrofit));
  }
}
