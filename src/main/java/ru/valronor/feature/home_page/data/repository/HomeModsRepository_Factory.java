/*
 * Makes a HomeModsRepository around a HomeModsApi. create() keeps the API provider, and each get()
 * asks it for one API and passes it to newInstance(), which calls the repository constructor. In
 * the home component that provider runs the network module's Retrofit through HomeNetworkModule,
 * and each get() yields a new repository.
 */
package ru.valronor.feature.home_page.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valronor.feature.home_page.data.api.HomeModsApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomeModsRepository_Factory implements Factory<HomeModsRepository> {
  public final Provider<HomeModsApi> apiProvider;

  public HomeModsRepository_Factory(Provider<HomeModsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public HomeModsRepository get() {
    return newInstance(apiProvider.get());
  }

  public static HomeModsRepository_Factory create(Provider<HomeModsApi> apiProvider) {
    return new HomeModsRepository_Factory(apiProvider);
  }

  public static HomeModsRepository newInstance(HomeModsApi api) {
    return new HomeModsRepository(api);
  }
}
