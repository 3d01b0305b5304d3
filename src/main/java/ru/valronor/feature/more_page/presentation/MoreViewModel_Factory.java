/*
 * Creates MoreViewModel instances from five providers: the item provider, Android resources, a
 * SAFDeleteFile, a DialogsManager and the preferences service. create or the constructor stores
 * the providers. get() pulls one value from each, in that order, and forwards them to newInstance,
 * which calls the view model constructor directly. Nothing is cached here, so every get() yields a
 * new view model. Its dependencies are new or shared as the supplied providers decide; in
 * DaggerMorePageComponent, the delete-file and dialogs providers build a new object on every call.
 */
package ru.valronor.feature.more_page.presentation;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valronor.common.core.utils.DialogsManager;
import ru.valronor.common.core.utils.PreferencesService;
import ru.valronor.common.core.utils.SAFDeleteFile;
import ru.valronor.feature.more_page.presentation.provider.MoreItemProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MoreViewModel_Factory implements Factory<MoreViewModel> {
  public final Provider<MoreItemProvider> itemProvider;

  public final Provider<Resources> resourcesProvider;

  public final Provider<SAFDeleteFile> deleteFileProvider;

  public final Provider<DialogsManager> dialogsManagerProvider;

  public final Provider<PreferencesService> preferencesServiceProvider;

  public MoreViewModel_Factory(Provider<MoreItemProvider> itemProvider,
      Provider<Resources> resourcesProvider, Provider<SAFDeleteFile> deleteFileProvider,
      Provider<DialogsManager> dialogsManagerProvider,
      Provider<PreferencesService> preferencesServiceProvider) {
    this.itemProvider = itemProvider;
    this.resourcesProvider = resourcesProvider;
    this.deleteFileProvider = deleteFileProvider;
    this.dialogsManagerProvider = dialogsManagerProvider;
    this.preferencesServiceProvider = preferencesServiceProvider;
  }

  @Override
  public MoreViewModel get() {
    // All five argument types differ, so a change in the view model constructor's parameter order
    // shows up as a compile error here, not as a silent swap.
    return newInstance(itemProvider.get(), resourcesProvider.get(), deleteFileProvider.get(), dialogsManagerProvider.get(), preferencesServiceProvider.get());
  }

  public static MoreViewModel_Factory create(Provider<MoreItemProvider> itemProvider,
      Provider<Resources> resourcesProvider, Provider<SAFDeleteFile> deleteFileProvider,
      Provider<DialogsManager> dialogsManagerProvider,
      Provider<PreferencesService> preferencesServiceProvider) {
    return new MoreViewModel_Factory(itemProvider, resourcesProvider, deleteFileProvider, dialogsManagerProvider, preferencesServiceProvider);
  }

  public static MoreViewModel newInstance(MoreItemProvider itemProvider, Resources resources,
      SAFDeleteFile deleteFile, DialogsManager dialogsManager,
      PreferencesService preferencesService) {
    return new MoreViewModel(itemProvider, resources, deleteFile, dialogsManager, preferencesService);
  }
}
