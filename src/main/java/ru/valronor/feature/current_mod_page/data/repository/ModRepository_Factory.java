/*
 * Supplies a ModRepository built around a ModApi; each get reads the API from its provider and
 * returns a new repository.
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
public final class ModRepository_Factory implements Factory<ModRepository> {
  public final Provider<ModApi> apiProvider;

  public ModRepository_Factory(Provider<ModApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ModRepository get() {
    // Nothing is stored between calls, so the API is requested again every time.
    return newInstance(apiProvider.get());
  }

  public static ModRepository_Factory create(Provider<ModApi> apiProvider) {
    // In DaggerCurrentModComponent this receives the ModApi provider that the rating and view
    // repositories also use.
    return new ModRepository_Factory(apiProvider);
  }

  public static ModRepository newInstance(ModApi api) {
    return new ModRepository(api);
  }
}
