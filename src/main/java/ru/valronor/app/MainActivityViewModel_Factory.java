/*
 * Builds MainActivityViewModel objects for dependency injection. get() takes a VersionRepository
 * from the held provider and passes it to newInstance, which calls the view model constructor.
 * Every get() call constructs a new view model.
 */
package ru.valronor.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valronor.app.data.repository.VersionRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
})
public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
  public final Provider<VersionRepository> versionRepositoryProvider;

  public MainActivityViewModel_Factory(Provider<VersionRepository> versionRepositoryProvider) {
    this.versionRepositoryProvider = versionRepositoryProvider;
  }

  @Override
  public MainActivityViewModel get() {
    // The repository is resolved on each call, so the provider's own scoping decides whether view
    // models share one repository.
    return newInstance(versionRepositoryProvider.get());
  }

  public static MainActivityViewModel_Factory create(
      Provider<VersionRepository> versionRepositoryProvider) {
    return new MainActivityViewModel_Factory(versionRepositoryProvider);
  }

  // Static path that needs no factory object; callers that already hold a repository can use it
  // without a provider.
  public static MainActivityViewModel newInstance(VersionRepository versionRepository) {
    return new MainActivityViewModel(versionRepository);
  }
}
