/*
 * Supplies FavoritesScrollRepository instances built from two dependencies, a FavoritesApi and a
 * PreferencesService. Both providers are stored by the constructor and read only when get runs.
 * newInstance then constructs a new repository from the two values, so each get returns a separate
 * object.
 */
package ru.valronor.feature.favorites_page.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valronor.common.core.utils.PreferencesService;
import ru.valronor.feature.favorites_page.data.FavoritesApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class FavoritesScrollRepository_Factory implements Factory<FavoritesScrollRepository> {
  public final Provider<FavoritesApi> favoritesApiProvider;

  public final Provider<PreferencesService> preferencesServiceProvider;

  public FavoritesScrollRepository_Factory(Provider<FavoritesApi> favoritesApiProvider,
      Provider<PreferencesService> preferencesServiceProvider) {
    this.favoritesApiProvider = favoritesApiProvider;
    this.preferencesServiceProvider = preferencesServiceProvider;
  }

  @Override
  public FavoritesScrollRepository get() {
    // The API provider is queried before the preferences provider, following argument order. If
    // the API provider throws, the preferences provider is never asked.
    return newInstance(favoritesApiProvider.get(), preferencesServiceProvider.get());
  }

  public static FavoritesScrollRepository_Factory create(
      Provider<FavoritesApi> favoritesApiProvider,
      Provider<PreferencesService> preferencesServiceProvider) {
    return new FavoritesScrollRepository_Factory(favoritesApiProvider, preferencesServiceProvider);
  }

  // Direct construction path for callers that already hold both dependencies. The parameter order,
  // API first and preferences second, matches the repository constructor.
  public static FavoritesScrollRepository newInstance(FavoritesApi favoritesApi,
      PreferencesService preferencesService) {
    return new FavoritesScrollRepository(favoritesApi, preferencesService);
  }
}
