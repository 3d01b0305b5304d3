/*
 * Supplies a SetRatingRepository around a ModApi; each get pulls the API from the stored provider
 * and constructs a new repository through newInstance.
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
public final class SetRatingRepository_Factory implements Factory<SetRatingRepository> {
  public final Provider<ModApi> apiProvider;

  public SetRatingRepository_Factory(Provider<ModApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SetRatingRepository get() {
    // A new repository comes from every call, since nothing is cached here.
    return newInstance(apiProvider.get());
  }

  public static SetRatingRepository_Factory create(Provider<ModApi> apiProvider) {
    // Storing the provider rather than an API defers creating the API until the first get.
    return new SetRatingRepository_Factory(apiProvider);
  }

  public static SetRatingRepository newInstance(ModApi api) {
    return new SetRatingRepository(api);
  }
}
