/*
 * Creates VersionRepository objects from a VersionApi. get() resolves the API from its provider
 * and hands it to newInstance, which calls the repository constructor. Both
 * DaggerApplicationComponent and DaggerMainComponent wire this factory directly after their
 * VersionApi factory.
 */
package ru.valronor.app.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valronor.app.data.VersionApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
})
public final class VersionRepository_Factory implements Factory<VersionRepository> {
  public final Provider<VersionApi> versionApiProvider;

  public VersionRepository_Factory(Provider<VersionApi> versionApiProvider) {
    this.versionApiProvider = versionApiProvider;
  }

  @Override
  public VersionRepository get() {
    // The API is fetched on every call rather than stored, so any reuse is left to the API
    // provider.
    return newInstance(versionApiProvider.get());
  }

  public static VersionRepository_Factory create(Provider<VersionApi> versionApiProvider) {
    return new VersionRepository_Factory(versionApiProvider);
  }

  public static VersionRepository newInstance(VersionApi versionApi) {
    return new VersionRepository(versionApi);
  }
}
