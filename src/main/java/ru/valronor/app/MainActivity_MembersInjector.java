/*
 * Fills the two injectable fields of MainActivity, its DialogsManager and its ViewModelFactory,
 * from providers. injectMembers fetches one value from each provider and passes it to a static
 * setter that writes the field directly. The static setters can also be called alone, as
 * DaggerMainComponent does with its own instances without building this injector. The target
 * fields must be reachable from this package for the assignments to compile.
 */
package ru.valronor.app;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.valronor.common.core.base.di.ViewModelFactory;
import ru.valronor.common.core.utils.DialogsManager;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  public final Provider<DialogsManager> dialogsManagerProvider;

  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  public MainActivity_MembersInjector(Provider<DialogsManager> dialogsManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.dialogsManagerProvider = dialogsManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<DialogsManager> dialogsManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new MainActivity_MembersInjector(dialogsManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Each provider is asked once per injection, dialogs manager first; whether get() returns a
    // new or shared object depends on that provider.
    injectDialogsManager(instance, dialogsManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // The annotation names the exact field this setter writes, so the injection library can match
  // the two.
  @InjectedFieldSignature("ru.valronor.app.MainActivity.dialogsManager")
  public static void injectDialogsManager(MainActivity instance, DialogsManager dialogsManager) {
    instance.dialogsManager = dialogsManager;
  }

  @InjectedFieldSignature("ru.valronor.app.MainActivity.viewModelFactory")
  public static void injectViewModelFactory(MainActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
