/*
 * Fills the three injectable fields of ValroNorApplication: a WorkManager WorkerFactory, a
 * ProfileRepository and a PreferencesService. injectMembers asks each provider once, in that
 * order, and hands each result to a static setter that assigns the field.
 * DaggerApplicationComponent calls those setters directly with objects it builds itself instead of
 * going through this injector. Nothing here checks for null, so a provider that returns null
 * leaves its field null.
 */
package ru.valronor.app;

import androidx.work.WorkerFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.valronor.common.core.utils.PreferencesService;
import ru.valronor.feature.profile_page.data.repository.ProfileRepository;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
})
public final class ValroNorApplication_MembersInjector implements MembersInjector<ValroNorApplication> {
  public final Provider<WorkerFactory> workerFactoryProvider;

  public final Provider<ProfileRepository> profileRepositoryProvider;

  public final Provider<PreferencesService> preferencesServiceProvider;

  public ValroNorApplication_MembersInjector(Provider<WorkerFactory> workerFactoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<PreferencesService> preferencesServiceProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.preferencesServiceProvider = preferencesServiceProvider;
  }

  public static MembersInjector<ValroNorApplication> create(
      Provider<WorkerFactory> workerFactoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<PreferencesService> preferencesServiceProvider) {
    return new ValroNorApplication_MembersInjector(workerFactoryProvider, profileRepositoryProvider, preferencesServiceProvider);
  }

  @Override
  public void injectMembers(ValroNorApplication instance) {
    // Each provider is called exactly once per injection, in field order: worker factory, then
    // profile repository, then preferences service.
    injectWorkerFactory(instance, workerFactoryProvider.get());
    injectProfileRepository(instance, profileRepositoryProvider.get());
    injectPreferencesService(instance, preferencesServiceProvider.get());
  }

  // Writes the field directly, so it cannot be private in ValroNorApplication; the same holds for
  // the other two setters.
  @InjectedFieldSignature("ru.valronor.app.ValroNorApplication.workerFactory")
  public static void injectWorkerFactory(ValroNorApplication instance,
      WorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  @InjectedFieldSignature("ru.valronor.app.ValroNorApplication.profileRepository")
  public static void injectProfileRepository(ValroNorApplication instance,
      ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }

  @InjectedFieldSignature("ru.valronor.app.ValroNorApplication.preferencesService")
  public static void injectPreferencesService(ValroNorApplication instance,
      PreferencesService preferencesService) {
    instance.preferencesService = preferencesService;
  }
}
