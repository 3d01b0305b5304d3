/*
 * Supplies an IsRatingSetRepository around a ModApi. get reads the API from its provider each time
 * and calls newInstance, so each call returns a new repository.
 */
package ru.valronor.feature.current_mod_page.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valronor.feature.current_mod_page.data.ModApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class IsRatingSetRepository_Factory implements Factory<IsRatingSetRepository> {
  public final Provider<ModApi> apiProvider;

  public IsRatingSetRepository_Factory(Provider<ModApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public IsRatingSetRepository get() {
    // No result is cached; two get calls ask apiProvider twice and build two repositories.
    return newInstance(apiProvider.get());
  }

  public static IsRatingSetRepository_Factory create(Provider<ModApi> apiProvider) {
    return new IsRatingSetRepository_Factory(apiProvider);
  }

  // Builds without a provider, from an API the caller already has.
  public static IsRatingSetRepository newInstance(ModApi api) {
    return new IsRatingSetRepository(api);
  }
}
