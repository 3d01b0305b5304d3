/*
 * Supplies a SetViewRepository built from a ModApi. The API is read from its provider on each get
 * and passed to newInstance, giving a new repository per call.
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
public final class SetViewRepository_Factory implements Factory<SetViewRepository> {
  public final Provider<ModApi> apiProvider;

  public SetViewRepository_Factory(Provider<ModApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SetViewRepository get() {
    // Two calls mean two API requests and two repositories; nothing is kept.
    return newInstance(apiProvider.get());
  }

  public static SetViewRepository_Factory create(Provider<ModApi> apiProvider) {
    return new SetViewRepository_Factory(apiProvider);
  }

  public static SetViewRepository newInstance(ModApi api) {
    // Usable without any provider when an API is already at hand.
    return new SetViewRepository(api);
  }
}
