/*
 * Supplies FavoritesAddRepository instances. The stored FavoritesApi provider is read on each get,
 * and newInstance wraps that API in a new repository, so every get returns a distinct repository
 * object.
 */
package ru.valronor.feature.favorites_page.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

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
public final class FavoritesAddRepository_Factory implements Factory<FavoritesAddRepository> {
  public final Provider<FavoritesApi> favoritesApiProvider;

  public FavoritesAddRepository_Factory(Provider<FavoritesApi> favoritesApiProvider) {
    this.favoritesApiProvider = favoritesApiProvider;
  }

  @Override
  public FavoritesAddRepository get() {
    // The API is requested at call time, so whether repositories share one FavoritesApi depends
    // solely on this provider.
    return newInstance(favoritesApiProvider.get());
  }

  public static FavoritesAddRepository_Factory create(
      Provider<FavoritesApi> favoritesApiProvider) {
    return new FavoritesAddRepository_Factory(favoritesApiProvider);
  }

  public static FavoritesAddRepository newInstance(FavoritesApi favoritesApi) {
    return new FavoritesAddRepository(favoritesApi);
  }
}
