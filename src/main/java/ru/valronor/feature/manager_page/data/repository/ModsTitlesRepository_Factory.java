/*
 * Supplies ModsTitlesRepository objects built on a ManagerApi. get takes an API instance from the
 * stored provider and passes it to newInstance, which calls the constructor. create wraps a
 * provider for a component, and newInstance builds directly from an API already held.
 */
package ru.valronor.feature.manager_page.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valronor.feature.manager_page.data.ManagerApi;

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
public final class ModsTitlesRepository_Factory implements Factory<ModsTitlesRepository> {
  public final Provider<ManagerApi> managerApiProvider;

  public ModsTitlesRepository_Factory(Provider<ManagerApi> managerApiProvider) {
    this.managerApiProvider = managerApiProvider;
  }

  @Override
  public ModsTitlesRepository get() {
    // A new repository on each call; whether the ManagerApi is shared rests on the provider.
    return newInstance(managerApiProvider.get());
  }

  public static ModsTitlesRepository_Factory create(Provider<ManagerApi> managerApiProvider) {
    return new ModsTitlesRepository_Factory(managerApiProvider);
  }

  public static ModsTitlesRepository newInstance(ManagerApi managerApi) {
    return new ModsTitlesRepository(managerApi);
  }
}
