/*
 * Builds GamesViewModel objects from five providers: a name string, a list mapper, the games list
 * repository, the preferences service and the profile repository. create() stores the providers.
 * Each get() pulls one value from each, in constructor order, and passes them to newInstance(),
 * which calls the constructor. No scope is declared, so each get() returns a new view model.
 */
package ru.valronor.feature.games_page.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valronor.common.core.utils.PreferencesService;
import ru.valronor.feature.games_page.data.repository.GamesListRepository;
import ru.valronor.feature.games_page.presentation.mapper.GamesListMapperToViewModel;
import ru.valronor.feature.profile_page.data.repository.ProfileRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GamesViewModel_Factory implements Factory<GamesViewModel> {
  // The games component binds this to the link given at component creation, wrapped so that every
  // get() returns that same string.
  public final Provider<String> nameProvider;

  public final Provider<GamesListMapperToViewModel> mapperToViewModelProvider;

  public final Provider<GamesListRepository> gamesRepositoryProvider;

  public final Provider<PreferencesService> preferencesServiceProvider;

  public final Provider<ProfileRepository> profileRepositoryProvider;

  public GamesViewModel_Factory(Provider<String> nameProvider,
      Provider<GamesListMapperToViewModel> mapperToViewModelProvider,
      Provider<GamesListRepository> gamesRepositoryProvider,
      Provider<PreferencesService> preferencesServiceProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.nameProvider = nameProvider;
    this.mapperToViewModelProvider = mapperToViewModelProvider;
    this.gamesRepositoryProvider = gamesRepositoryProvider;
    this.preferencesServiceProvider = preferencesServiceProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public GamesViewModel get() {
    // The providers are called left to right. If one throws, the later ones are skipped and no
    // view model is built.
    return newInstance(nameProvider.get(), mapperToViewModelProvider.get(), gamesRepositoryProvider.get(), preferencesServiceProvider.get(), profileRepositoryProvider.get());
  }

  public static GamesViewModel_Factory create(Provider<String> nameProvider,
      Provider<GamesListMapperToViewModel> mapperToViewModelProvider,
      Provider<GamesListRepository> gamesRepositoryProvider,
      Provider<PreferencesService> preferencesServiceProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new GamesViewModel_Factory(nameProvider, mapperToViewModelProvider, gamesRepositoryProvider, preferencesServiceProvider, profileRepositoryProvider);
  }

  // A direct constructor call with no checks of its own, usable without any providers.
  public static GamesViewModel newInstance(String name,
      GamesListMapperToViewModel mapperToViewModel, GamesListRepository gamesRepository,
      PreferencesService preferencesService, ProfileRepository profileRepository) {
    return new GamesViewModel(name, mapperToViewModel, gamesRepository, preferencesService, profileRepository);
  }
}
