/*
 * Injects the viewModelFactory field of a ManagerFragment. injectMembers pulls a ViewModelFactory
 * from the stored provider and passes it to the static injectViewModelFactory. A component may
 * also call that helper directly with a factory it built itself, as DaggerManagerComponent does.
 */
package ru.valronor.feature.manager_page.presentation;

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
    "KotlinInternalInJava",
    "cast"
})
public final class ManagerFragment_MembersInjector implements MembersInjector<ManagerFragment> {
  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  public ManagerFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ManagerFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new ManagerFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ManagerFragment instance) {
    // The provider is asked on each call, so injecting the same fragment twice can replace its
    // factory with a different instance.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("ru.valronor.feature.manager_page.presentation.ManagerFragment.viewModelFactory")
  public static void injectViewModelFactory(ManagerFragment instance,
      ViewModelFactory viewModelFactory) {
    // Plain field write, so any value set before is overwritten.
    instance.viewModelFactory = viewModelFactory;
  }
}
