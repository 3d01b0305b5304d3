/*
 * Fills CoinsFragment's viewModelFactory field. An injector made by create resolves the factory
 * from its provider in injectMembers, while DaggerCoinsComponent skips the instance and calls the
 * static injectViewModelFactory with a factory it has just built.
 */
package ru.valronor.feature.coins_page.presentation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.valronor.common.core.base.di.ViewModelFactory;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoinsFragment_MembersInjector implements MembersInjector<CoinsFragment> {
  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  public CoinsFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CoinsFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new CoinsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CoinsFragment instance) {
    // The provider is queried on each call, so injecting the same fragment twice replaces the
    // field with a newly resolved value.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("ru.valronor.feature.coins_page.presentation.CoinsFragment.viewModelFactory")
  public static void injectViewModelFactory(CoinsFragment instance,
      ViewModelFactory viewModelFactory) {
    // A plain field write: the field must be reachable from this package, and any earlier value is
    // overwritten.
    instance.viewModelFactory = viewModelFactory;
  }
}
