/*
 * Supplies VersionWorker.Factory objects to the dependency injection graph. The repository
 * provider is held once, and each get call asks it for a VersionRepository and wraps the result in
 * a new factory.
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
    "KotlinInternalInJava"
})
public final class VersionWorker_Factory_Factory implements Factory<VersionWorker.Factory> {
  public final Provider<VersionRepository> repositoryProvider;

  public VersionWorker_Factory_Factory(Provider<VersionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VersionWorker.Factory get() {
    // No caching happens here, so every call builds a separate VersionWorker.Factory.
    return newInstance(repositoryProvider.get());
  }

  public static VersionWorker_Factory_Factory create(Provider<VersionRepository> repositoryProvider) {
    return new VersionWorker_Factory_Factory(repositoryProvider);
  }

  // Skips the provider, so callers can construct a factory directly around a repository they
  // already hold.
  public static VersionWorker.Factory newInstance(VersionRepository repository) {
    return new VersionWorker.Factory(repository);
  }
}
