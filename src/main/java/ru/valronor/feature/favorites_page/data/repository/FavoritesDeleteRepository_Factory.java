/*
 * Supplies FavoritesDeleteRepository instances, one new object per get. Each one is built around
 * whatever FavoritesApi the stored provider returns at that moment. The favorites component wires
 * this factory into the view model it builds.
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
public final class FavoritesDeleteRepository_Factory implements Factory<FavoritesDeleteRepository> {
  public final Provider<FavoritesApi> favoritesApiProvider;

  public FavoritesDeleteRepository_Factory(Provider<FavoritesApi> favoritesApiProvider) {
    this.favoritesApiProvider = favoritesApiProvider;
  }

  @Override
  public FavoritesDeleteRepository get() {
    // No repository is kept between calls, so repeated gets always construct separate
    // FavoritesDeleteRepository objects.
    return newInstance(favoritesApiProvider.get());
  }

  public static FavoritesDeleteRepository_Factory create(
      Provider<FavoritesApi> favoritesApiProvider) {
    return new FavoritesDeleteRepository_Factory(favoritesApiProvider);
  }

  public static FavoritesDeleteRepository newInstance(FavoritesApi favoritesApi) {
    return new FavoritesDeleteRepository(favoritesApi);
  }
}
