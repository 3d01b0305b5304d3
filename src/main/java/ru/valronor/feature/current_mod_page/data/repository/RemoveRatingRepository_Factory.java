/*
 * Supplies a RemoveRatingRepository wrapping a ModApi. get fetches the API from the stored
 * provider and calls newInstance, returning a new repository every time.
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
public final class RemoveRatingRepository_Factory implements Factory<RemoveRatingRepository> {
  // Set once; create and the constructor only store it, so no API is requested until get.
  public final Provider<ModApi> apiProvider;

  public RemoveRatingRepository_Factory(Provider<ModApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RemoveRatingRepository get() {
    return newInstance(apiProvider.get());
  }

  public static RemoveRatingRepository_Factory create(Provider<ModApi> apiProvider) {
    return new RemoveRatingRepository_Factory(apiProvider);
  }

  public static RemoveRatingRepository newInstance(ModApi api) {
    // Takes a ready API and bypasses providers entirely.
    return new RemoveRatingRepository(api);
  }
}
