/*
 * Supplies RestorePasswordViewModel objects for dependency injection. get pulls a
 * RestorePasswordRepository from the stored provider and hands it to newInstance, which calls the
 * constructor. create is how a component wires in the provider, and newInstance builds a view
 * model from a repository the caller already holds.
 */
package ru.valronor.feature.login_page.presentation.restore_password;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valronor.feature.login_page.data.repository.RestorePasswordRepository;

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
public final class RestorePasswordViewModel_Factory implements Factory<RestorePasswordViewModel> {
  public final Provider<RestorePasswordRepository> repositoryProvider;

  public RestorePasswordViewModel_Factory(Provider<RestorePasswordRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RestorePasswordViewModel get() {
    // Each call builds a new view model; whether the repository is shared depends only on the
    // provider passed in.
    return newInstance(repositoryProvider.get());
  }

  public static RestorePasswordViewModel_Factory create(
      Provider<RestorePasswordRepository> repositoryProvider) {
    return new RestorePasswordViewModel_Factory(repositoryProvider);
  }

  public static RestorePasswordViewModel newInstance(RestorePasswordRepository repository) {
    return new RestorePasswordViewModel(repository);
  }
}
