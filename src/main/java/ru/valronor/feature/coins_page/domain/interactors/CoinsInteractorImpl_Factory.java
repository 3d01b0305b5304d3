/*
 * Builds CoinsInteractorImpl for Dagger from a CoinsRepository supplier. get resolves the
 * repository provider on each call and passes the result to newInstance; in DaggerCoinsComponent
 * that provider is the CoinsRepositoryImpl factory, so each interactor receives a newly built
 * repository.
 */
package ru.valronor.feature.coins_page.domain.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valronor.feature.coins_page.data.CoinsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoinsInteractorImpl_Factory implements Factory<CoinsInteractorImpl> {
  public final Provider<CoinsRepository> repositoryProvider;

  public CoinsInteractorImpl_Factory(Provider<CoinsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CoinsInteractorImpl get() {
    return newInstance(repositoryProvider.get());
  }

  public static CoinsInteractorImpl_Factory create(
      Provider<CoinsRepository> repositoryProvider) {
    return new CoinsInteractorImpl_Factory(repositoryProvider);
  }

  public static CoinsInteractorImpl newInstance(CoinsRepository repository) {
    // Public and static, so a caller already holding a repository can build an interactor without
    // any provider.
    return new CoinsInteractorImpl(repository);
  }
}
