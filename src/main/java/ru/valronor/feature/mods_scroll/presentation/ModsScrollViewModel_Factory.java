/*
 * Builds ModsScrollViewModel instances from five injected providers. A caller first gets the
 * factory through create or the constructor, giving it one provider per constructor argument. Each
 * get() then asks every provider for a value and passes the results, in a fixed order, to
 * newInstance, which calls the view model constructor. The factory caches nothing, so repeated
 * get() calls share dependencies only if the supplied providers return shared objects.
 */
package ru.valronor.feature.mods_scroll.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valronor.common.core.utils.PreferencesService;
import ru.valronor.feature.mods_scroll.data.repository.ModsScrollRepository;
import ru.valronor.feature.mods_scroll.presentation.mapper.ModsScrollMapper;
import ru.valronor.feature.profile_page.data.repository.ProfileRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ModsScrollViewModel_Factory implements Factory<ModsScrollViewModel> {
  /**
   * Source of the int passed first to the view model. get() unboxes its Integer, so a null value
   * from this provider throws NullPointerException.
   */
  public final Provider<Integer> numberProvider;

  public final Provider<ModsScrollMapper> mapperProvider;

  public final Provider<ModsScrollRepository> repositoryProvider;

  public final Provider<PreferencesService> preferencesServiceProvider;

  public final Provider<ProfileRepository> profileRepositoryProvider;

  public ModsScrollViewModel_Factory(Provider<Integer> numberProvider,
      Provider<ModsScrollMapper> mapperProvider,
      Provider<ModsScrollRepository> repositoryProvider,
      Provider<PreferencesService> preferencesServiceProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.numberProvider = numberProvider;
    this.mapperProvider = mapperProvider;
    this.repositoryProvider = repositoryProvider;
    this.preferencesServiceProvider = preferencesServiceProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public ModsScrollViewModel get() {
    // Providers are read left to right in constructor order, and a new view model is built on
    // every call.
    return newInstance(numberProvider.get(), mapperProvider.get(), repositoryProvider.get(), preferencesServiceProvider.get(), profileRepositoryProvider.get());
  }

  public static ModsScrollViewModel_Factory create(Provider<Integer> numberProvider,
      Provider<ModsScrollMapper> mapperProvider,
      Provider<ModsScrollRepository> repositoryProvider,
      Provider<PreferencesService> preferencesServiceProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new ModsScrollViewModel_Factory(numberProvider, mapperProvider, repositoryProvider, preferencesServiceProvider, profileRepositoryProvider);
  }

  public static ModsScrollViewModel newInstance(int number, ModsScrollMapper mapper,
      ModsScrollRepository repository, PreferencesService preferencesService,
      ProfileRepository profileRepository) {
    return new ModsScrollViewModel(number, mapper, repository, preferencesService, profileRepository);
  }
}
