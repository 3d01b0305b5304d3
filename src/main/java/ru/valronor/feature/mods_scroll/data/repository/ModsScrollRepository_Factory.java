/*
 * Supplies ModsScrollRepository objects built on a ModsScrollApi. get pulls an API from the stored
 * provider and passes it to newInstance, which calls the constructor. create wraps a provider for
 * a component, and newInstance builds from an API the caller already holds.
 */
package ru.valronor.feature.mods_scroll.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valronor.feature.mods_scroll.data.ModsScrollApi;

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
public final class ModsScrollRepository_Factory implements Factory<ModsScrollRepository> {
  public final Provider<ModsScrollApi> modsScrollApiProvider;

  public ModsScrollRepository_Factory(Provider<ModsScrollApi> modsScrollApiProvider) {
    this.modsScrollApiProvider = modsScrollApiProvider;
  }

  @Override
  public ModsScrollRepository get() {
    // A new repository on every call; whether the ModsScrollApi is shared depends on the provider
    // given to create.
    return newInstance(modsScrollApiProvider.get());
  }

  public static ModsScrollRepository_Factory create(
      Provider<ModsScrollApi> modsScrollApiProvider) {
    return new ModsScrollRepository_Factory(modsScrollApiProvider);
  }

  public static ModsScrollRepository newInstance(ModsScrollApi modsScrollApi) {
    return new ModsScrollRepository(modsScrollApi);
  }
}
