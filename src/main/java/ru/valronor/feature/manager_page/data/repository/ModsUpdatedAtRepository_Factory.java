/*
 * Supplies ModsUpdatedAtRepository objects built on a ManagerApi. get asks the stored provider for
 * an API instance and hands it to newInstance, which runs the constructor. create wraps a provider
 * for a component's wiring, and newInstance serves callers that already hold a ManagerApi.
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
public final class ModsUpdatedAtRepository_Factory implements Factory<ModsUpdatedAtRepository> {
  public final Provider<ManagerApi> managerApiProvider;

  public ModsUpdatedAtRepository_Factory(Provider<ManagerApi> managerApiProvider) {
    this.managerApiProvider = managerApiProvider;
  }

  @Override
  public ModsUpdatedAtRepository get() {
    // Every call yields a new repository; whether the API underneath is shared depends on the
    // provider.
    return newInstance(managerApiProvider.get());
  }

  public static ModsUpdatedAtRepository_Factory create(Provider<ManagerApi> managerApiProvider) {
    return new ModsUpdatedAtRepository_Factory(managerApiProvider);
  }

  public static ModsUpdatedAtRepository newInstance(ManagerApi managerApi) {
    return new ModsUpdatedAtRepository(managerApi);
  }
}
