/*
 * Builds FavoritesViewModel objects from five providers: a preferences service, the list, scroll
 * and delete repositories, and a scroll mapper. create() stores the providers. Each get() pulls
 * one value from every provider, in constructor order, and passes them to newInstance(), which
 * calls the constructor. newInstance() can also be called directly with ready-made arguments when
 * no providers are involved.
 */
package ru.valronor.feature.favorites_page.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valronor.common.core.utils.PreferencesService;
import ru.valronor.feature.favorites_page.data.repository.FavoritesDeleteRepository;
import ru.valronor.feature.favorites_page.data.repository.FavoritesListRepository;
import ru.valronor.feature.favorites_page.data.repository.FavoritesScrollRepository;
import ru.valronor.feature.favorites_page.presentation.mapper.FavoritesScrollMapper;

/**
 * No scope is declared, so nothing is cached here. Every get() yields a new FavoritesViewModel,
 * and whether its dependencies are shared depends only on what the providers return.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FavoritesViewModel_Factory implements Factory<FavoritesViewModel> {
  public final Provider<PreferencesService> preferencesServiceProvider;

  public final Provider<FavoritesListRepository> listRepositoryProvider;

  public final Provider<FavoritesScrollRepository> scrollRepositoryProvider;

  public final Provider<FavoritesDeleteRepository> deleteRepositoryProvider;

  public final Provider<FavoritesScrollMapper> scrollMapperProvider;

  // Only stores the providers and calls none of them, so no dependency is built until get() runs.
  public FavoritesViewModel_Factory(Provider<PreferencesService> preferencesServiceProvider,
      Provider<FavoritesListRepository> listRepositoryProvider,
      Provider<FavoritesScrollRepository> scrollRepositoryProvider,
      Provider<FavoritesDeleteRepository> deleteRepositoryProvider,
      Provider<FavoritesScrollMapper> scrollMapperProvider) {
    this.preferencesServiceProvider = preferencesServiceProvider;
    this.listRepositoryProvider = listRepositoryProvider;
    this.scrollRepositoryProvider = scrollRepositoryProvider;
    this.deleteRepositoryProvider = deleteRepositoryProvider;
    this.scrollMapperProvider = scrollMapperProvider;
  }

  @Override
  public FavoritesViewModel get() {
    // The providers are called left to right, so if one throws, the later ones are never asked and
    // no view model is made.
    return newInstance(preferencesServiceProvider.get(), listRepositoryProvider.get(), scrollRepositoryProvider.get(), deleteRepositoryProvider.get(), scrollMapperProvider.get());
  }

  public static FavoritesViewModel_Factory create(
      Provider<PreferencesService> preferencesServiceProvider,
      Provider<FavoritesListRepository> listRepositoryProvider,
      Provider<FavoritesScrollRepository> scrollRepositoryProvider,
      Provider<FavoritesDeleteRepository> deleteRepositoryProvider,
      Provider<FavoritesScrollMapper> scrollMapperProvider) {
    return new FavoritesViewModel_Factory(preferencesServiceProvider, listRepositoryProvider, scrollRepositoryProvider, deleteRepositoryProvider, scrollMapperProvider);
  }

  // A plain constructor call with no null checks of its own. The arguments reach
  // FavoritesViewModel exactly as given.
  public static FavoritesViewModel newInstance(PreferencesService preferencesService,
      FavoritesListRepository listRepository, FavoritesScrollRepository scrollRepository,
      FavoritesDeleteRepository deleteRepository, FavoritesScrollMapper scrollMapper) {
    return new FavoritesViewModel(preferencesService, listRepository, scrollRepository, deleteRepository, scrollMapper);
  }
}
