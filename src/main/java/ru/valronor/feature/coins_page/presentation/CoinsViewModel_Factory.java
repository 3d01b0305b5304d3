/*
 * Builds CoinsViewModel instances for Dagger from a CoinsInteractor supplier; get resolves the
 * interactor and calls newInstance. DaggerCoinsComponent registers this factory in its
 * ViewModelFactory map under CoinsViewModel.class, with an interactor provider that builds a new
 * CoinsInteractorImpl per get.
 */
package ru.valronor.feature.coins_page.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valronor.feature.coins_page.domain.interactors.CoinsInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoinsViewModel_Factory implements Factory<CoinsViewModel> {
  public final Provider<CoinsInteractor> interactorProvider;

  public CoinsViewModel_Factory(Provider<CoinsInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public CoinsViewModel get() {
    // Nothing is cached, so each get yields a separate view model with its own interactor.
    return newInstance(interactorProvider.get());
  }

  public static CoinsViewModel_Factory create(Provider<CoinsInteractor> interactorProvider) {
    return new CoinsViewModel_Factory(interactorProvider);
  }

  public static CoinsViewModel newInstance(CoinsInteractor interactor) {
    return new CoinsViewModel(interactor);
  }
}
