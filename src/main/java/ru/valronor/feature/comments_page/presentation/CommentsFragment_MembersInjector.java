/*
 * Fills the viewModelFactory field of a CommentsFragment that already exists. injectMembers takes
 * one value from the held provider and passes it to the static injectViewModelFactory, which
 * writes the field directly. For that write to work, the field must be visible from this package.
 * The fragment has no factory until injectMembers has run.
 */
package ru.valronor.feature.comments_page.presentation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.valronor.common.core.base.di.ViewModelFactory;

@DaggerGenerated
@QualifierMetadata
public final class CommentsFragment_MembersInjector implements MembersInjector<CommentsFragment> {
  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  public CommentsFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CommentsFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new CommentsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CommentsFragment instance) {
    // Calls the provider once per injection. Injecting the same fragment twice replaces the field
    // with whatever the provider returns the second time.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The annotation names the exact field being written. The static form lets a caller assign a
   * factory it already holds, without a provider.
   */
  @InjectedFieldSignature("ru.valronor.feature.comments_page.presentation.CommentsFragment.viewModelFactory")
  public static void injectViewModelFactory(CommentsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
