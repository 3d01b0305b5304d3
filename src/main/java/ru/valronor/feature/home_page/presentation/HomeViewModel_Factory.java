/*
 * Builds HomeViewModel instances for Dagger. It takes a mapper, two repositories and a preferences
 * service from four providers and passes them to the view model's constructor. The providers are
 * fixed at construction and read on each get(), so their own scoping decides whether dependencies
 * are shared; this class caches nothing.
 */
package ru.valronor.feature.home_page.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valronor.common.core.utils.PreferencesService;
import ru.valronor.feature.home_page.data.repository.HomeModsRepository;
import ru.valronor.feature.home_page.presentation.mapper.ModsHorizontalListMapper;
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
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  public final Provider<ModsHorizontalListMapper> mapperProvider;

  public final Provider<HomeModsRepository> homeModsRepositoryProvider;

  public final Provider<ProfileRepository> profileRepositoryProvider;

  public final Provider<PreferencesService> preferencesServiceProvider;

  public HomeViewModel_Factory(Provider<ModsHorizontalListMapper> mapperProvider,
      Provider<HomeModsRepository> homeModsRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<PreferencesService> preferencesServiceProvider) {
    this.mapperProvider = mapperProvider;
    this.homeModsRepositoryProvider = homeModsRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.preferencesServiceProvider = preferencesServiceProvider;
  }

  // Resolves the four providers in constructor-parameter order and creates a new view model on
  // every call, so two calls give two distinct HomeViewModel objects.
  @Override
  public HomeViewModel get() {
    return newInstance(mapperProvider.get(), homeModsRepositoryProvider.get(), profileRepositoryProvider.get(), preferencesServiceProvider.get());
  }

  // Static equivalent of the constructor that does no checks, so a null provider shows up only as
  // a NullPointerException once get() dereferences it.
  public static HomeViewModel_Factory create(Provider<ModsHorizontalListMapper> mapperProvider,
      Provider<HomeModsRepository> homeModsRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<PreferencesService> preferencesServiceProvider) {
    return new HomeViewModel_Factory(mapperProvider, homeModsRepositoryProvider, profileRepositoryProvider, preferencesServiceProvider);
  }

  // Skips the providers for callers that already hold the four dependencies. It is the one place
  // in this class that calls the HomeViewModel constructor.
  public static HomeViewModel newInstance(ModsHorizontalListMapper mapper,
      HomeModsRepository homeModsRepository, ProfileRepository profileRepository,
      PreferencesService preferencesService) {
    return new HomeViewModel(mapper, homeModsRepository, profileRepository, preferencesService);
  }
}
