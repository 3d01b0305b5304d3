/*
 * Supplies ManagerViewModel objects from four providers: preferences, the mods-updated-at and
 * mods-titles repositories, and the profile repository. get asks each provider for an instance and
 * passes them to newInstance, which calls the constructor. create lets a component wire in the
 * providers; DaggerManagerComponent passes a fixed PreferencesService provider and repository
 * providers that build new objects per call.
 */
package ru.valronor.feature.manager_page.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valronor.common.core.utils.PreferencesService;
import ru.valronor.feature.manager_page.data.repository.ModsTitlesRepository;
import ru.valronor.feature.manager_page.data.repository.ModsUpdatedAtRepository;
import ru.valronor.feature.profile_page.data.repository.ProfileRepository;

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
public final class ManagerViewModel_Factory implements Factory<ManagerViewModel> {
  public final Provider<PreferencesService> preferencesServiceProvider;

  public final Provider<ModsUpdatedAtRepository> modsUpdatedAtRepositoryProvider;

  public final Provider<ModsTitlesRepository> modsTitlesRepositoryProvider;

  public final Provider<ProfileRepository> profileRepositoryProvider;

  public ManagerViewModel_Factory(Provider<PreferencesService> preferencesServiceProvider,
      Provider<ModsUpdatedAtRepository> modsUpdatedAtRepositoryProvider,
      Provider<ModsTitlesRepository> modsTitlesRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.preferencesServiceProvider = preferencesServiceProvider;
    this.modsUpdatedAtRepositoryProvider = modsUpdatedAtRepositoryProvider;
    this.modsTitlesRepositoryProvider = modsTitlesRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public ManagerViewModel get() {
    // Each call asks all four providers again and returns a new view model; with the providers
    // DaggerManagerComponent wires in, that means new repositories every time while the
    // PreferencesService stays the same.
    return newInstance(preferencesServiceProvider.get(), modsUpdatedAtRepositoryProvider.get(), modsTitlesRepositoryProvider.get(), profileRepositoryProvider.get());
  }

  public static ManagerViewModel_Factory create(
      Provider<PreferencesService> preferencesServiceProvider,
      Provider<ModsUpdatedAtRepository> modsUpdatedAtRepositoryProvider,
      Provider<ModsTitlesRepository> modsTitlesRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new ManagerViewModel_Factory(preferencesServiceProvider, modsUpdatedAtRepositoryProvider, modsTitlesRepositoryProvider, profileRepositoryProvider);
  }

  public static ManagerViewModel newInstance(PreferencesService preferencesService,
      ModsUpdatedAtRepository modsUpdatedAtRepository, ModsTitlesRepository modsTitlesRepository,
      ProfileRepository profileRepository) {
    // Argument order follows the constructor: preferences, updated-at repository, titles
    // repository, profile repository.
    return new ManagerViewModel(preferencesService, modsUpdatedAtRepository, modsTitlesRepository, profileRepository);
  }
}
