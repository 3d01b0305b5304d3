/*
 * Makes a GamesListRepository around a GamesApi. create() keeps the API provider, and each get()
 * asks it for one GamesApi and passes it to newInstance(), which calls the repository constructor.
 * No scope is declared, so each get() yields a new repository; whether the GamesApi is shared
 * depends on the provider.
 */
package ru.valronor.feature.games_page.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valronor.feature.games_page.data.api.GamesApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GamesListRepository_Factory implements Factory<GamesListRepository> {
  public final Provider<GamesApi> apiProvider;

  public GamesListRepository_Factory(Provider<GamesApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public GamesListRepository get() {
    return newInstance(apiProvider.get());
  }

  public static GamesListRepository_Factory create(Provider<GamesApi> apiProvider) {
    return new GamesListRepository_Factory(apiProvider);
  }

  public static GamesListRepository newInstance(GamesApi api) {
    return new GamesListRepository(api);
  }
}
