/*
 * Builds ModPageViewModel instances for dependency injection. The constructor, or create, stores
 * eighteen providers and does no other work. Each get call then pulls one value from every
 * provider and passes them, in constructor order, to newInstance, which calls the ModPageViewModel
 * constructor. Because the providers are read only inside get, each call yields a fresh view
 * model. Whether its dependencies are shared between view models depends only on what each
 * provider returns. Code that already holds the dependencies can call newInstance directly and
 * skip the providers.
 */
package ru.valronor.feature.current_mod_page.presentation;

import android.app.UiModeManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valronor.common.core.utils.DialogsManager;
import ru.valronor.common.core.utils.InstallHelper;
import ru.valronor.common.core.utils.PreferencesService;
import ru.valronor.feature.coins_page.data.CoinsRepository;
import ru.valronor.feature.current_mod_page.data.repository.IsRatingSetRepository;
import ru.valronor.feature.current_mod_page.data.repository.ModFileRepository;
import ru.valronor.feature.current_mod_page.data.repository.ModRepository;
import ru.valronor.feature.current_mod_page.data.repository.RemoveRatingRepository;
import ru.valronor.feature.current_mod_page.data.repository.SetRatingRepository;
import ru.valronor.feature.current_mod_page.data.repository.SetViewRepository;
import ru.valronor.feature.favorites_page.data.repository.FavoritesAddRepository;
import ru.valronor.feature.favorites_page.data.repository.FavoritesDeleteRepository;
import ru.valronor.feature.favorites_page.data.repository.FavoritesListRepository;
import ru.valronor.feature.manager_page.data.repository.ModsUpdatedAtRepository;
import ru.valronor.feature.profile_page.data.repository.ProfileRepository;

/**
 * Implements Dagger's Factory, so a component can use it wherever a Provider<ModPageViewModel> is
 * expected. It has no state besides the final provider fields, which are set once in the
 * constructor and only read afterwards.
 */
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
public final class ModPageViewModel_Factory implements Factory<ModPageViewModel> {
  // Each field keeps the provider for one ModPageViewModel constructor parameter. These fields are
  // read on every get call, never written after construction.
  public final Provider<ModRepository> modRepositoryProvider;

  public final Provider<FavoritesListRepository> favoritesListRepositoryProvider;

  public final Provider<FavoritesAddRepository> favoritesAddRepositoryProvider;

  public final Provider<FavoritesDeleteRepository> favoritesDeleteRepositoryProvider;

  public final Provider<SetRatingRepository> setRatingRepositoryProvider;

  public final Provider<IsRatingSetRepository> isRatingSetRepositoryProvider;

  public final Provider<RemoveRatingRepository> removeRatingRepositoryProvider;

  public final Provider<SetViewRepository> setViewRepositoryProvider;

  // Supplies the String that reaches the view model as its value parameter. Its meaning comes only
  // from whatever binding backs this provider.
  public final Provider<String> stringValueProvider;

  // Boxed provider feeding the primitive int parameter of newInstance. The value is unboxed at
  // that call, so a null from this provider throws a NullPointerException before the view model is
  // built.
  public final Provider<Integer> integerValueProvider;

  public final Provider<PreferencesService> preferencesServiceProvider;

  public final Provider<ModFileRepository> modFileRepositoryProvider;

  // Supplies an Android platform service rather than one of the app's repositories; it is passed
  // through untouched like the other dependencies.
  public final Provider<UiModeManager> uiModeManagerProvider;

  public final Provider<DialogsManager> dialogsManagerProvider;

  public final Provider<InstallHelper> installHelperProvider;

  public final Provider<ModsUpdatedAtRepository> modsUpdatedAtRepositoryProvider;

  public final Provider<ProfileRepository> profileRepositoryProvider;

  public final Provider<CoinsRepository> coinsRepositoryProvider;

  // Only stores the providers without calling get. A dependency that is not ready yet causes no
  // failure until the first get.
  public ModPageViewModel_Factory(Provider<ModRepository> modRepositoryProvider,
      Provider<FavoritesListRepository> favoritesListRepositoryProvider,
      Provider<FavoritesAddRepository> favoritesAddRepositoryProvider,
      Provider<FavoritesDeleteRepository> favoritesDeleteRepositoryProvider,
      Provider<SetRatingRepository> setRatingRepositoryProvider,
      Provider<IsRatingSetRepository> isRatingSetRepositoryProvider,
      Provider<RemoveRatingRepository> removeRatingRepositoryProvider,
      Provider<SetViewRepository> setViewRepositoryProvider, Provider<String> stringValueProvider,
      Provider<Integer> integerValueProvider,
      Provider<PreferencesService> preferencesServiceProvider,
      Provider<ModFileRepository> modFileRepositoryProvider,
      Provider<UiModeManager> uiModeManagerProvider,
      Provider<DialogsManager> dialogsManagerProvider,
      Provider<InstallHelper> installHelperProvider,
      Provider<ModsUpdatedAtRepository> modsUpdatedAtRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<CoinsRepository> coinsRepositoryProvider) {
    this.modRepositoryProvider = modRepositoryProvider;
    this.favoritesListRepositoryProvider = favoritesListRepositoryProvider;
    this.favoritesAddRepositoryProvider = favoritesAddRepositoryProvider;
    this.favoritesDeleteRepositoryProvider = favoritesDeleteRepositoryProvider;
    this.setRatingRepositoryProvider = setRatingRepositoryProvider;
    this.isRatingSetRepositoryProvider = isRatingSetRepositoryProvider;
    this.removeRatingRepositoryProvider = removeRatingRepositoryProvider;
    this.setViewRepositoryProvider = setViewRepositoryProvider;
    this.stringValueProvider = stringValueProvider;
    this.integerValueProvider = integerValueProvider;
    this.preferencesServiceProvider = preferencesServiceProvider;
    this.modFileRepositoryProvider = modFileRepositoryProvider;
    this.uiModeManagerProvider = uiModeManagerProvider;
    this.dialogsManagerProvider = dialogsManagerProvider;
    this.installHelperProvider = installHelperProvider;
    this.modsUpdatedAtRepositoryProvider = modsUpdatedAtRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.coinsRepositoryProvider = coinsRepositoryProvider;
  }

  // Nothing is cached here, so two calls return two distinct ModPageViewModel objects, each built
  // from freshly requested provider values.
  @Override
  public ModPageViewModel get() {
    // Java evaluates the arguments left to right, so the providers are queried in field order. For
    // example, if integerValueProvider yields 5, newInstance receives int 5 as integerValue. If
    // any provider throws, the later providers are not queried and no view model is created.
    return newInstance(modRepositoryProvider.get(), favoritesListRepositoryProvider.get(), favoritesAddRepositoryProvider.get(), favoritesDeleteRepositoryProvider.get(), setRatingRepositoryProvider.get(), isRatingSetRepositoryProvider.get(), removeRatingRepositoryProvider.get(), setViewRepositoryProvider.get(), stringValueProvider.get(), integerValueProvider.get(), preferencesServiceProvider.get(), modFileRepositoryProvider.get(), uiModeManagerProvider.get(), dialogsManagerProvider.get(), installHelperProvider.get(), modsUpdatedAtRepositoryProvider.get(), profileRepositoryProvider.get(), coinsRepositoryProvider.get());
  }

  // Static wiring entry point that forwards the same eighteen providers, in the same order, to the
  // constructor. It exists so callers never need to name the constructor.
  public static ModPageViewModel_Factory create(Provider<ModRepository> modRepositoryProvider,
      Provider<FavoritesListRepository> favoritesListRepositoryProvider,
      Provider<FavoritesAddRepository> favoritesAddRepositoryProvider,
      Provider<FavoritesDeleteRepository> favoritesDeleteRepositoryProvider,
      Provider<SetRatingRepository> setRatingRepositoryProvider,
      Provider<IsRatingSetRepository> isRatingSetRepositoryProvider,
      Provider<RemoveRatingRepository> removeRatingRepositoryProvider,
      Provider<SetViewRepository> setViewRepositoryProvider, Provider<String> stringValueProvider,
      Provider<Integer> integerValueProvider,
      Provider<PreferencesService> preferencesServiceProvider,
      Provider<ModFileRepository> modFileRepositoryProvider,
      Provider<UiModeManager> uiModeManagerProvider,
      Provider<DialogsManager> dialogsManagerProvider,
      Provider<InstallHelper> installHelperProvider,
      Provider<ModsUpdatedAtRepository> modsUpdatedAtRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<CoinsRepository> coinsRepositoryProvider) {
    return new ModPageViewModel_Factory(modRepositoryProvider, favoritesListRepositoryProvider, favoritesAddRepositoryProvider, favoritesDeleteRepositoryProvider, setRatingRepositoryProvider, isRatingSetRepositoryProvider, removeRatingRepositoryProvider, setViewRepositoryProvider, stringValueProvider, integerValueProvider, preferencesServiceProvider, modFileRepositoryProvider, uiModeManagerProvider, dialogsManagerProvider, installHelperProvider, modsUpdatedAtRepositoryProvider, profileRepositoryProvider, coinsRepositoryProvider);
  }

  // Builds the view model from already resolved values in one step. The integerValue parameter is
  // a primitive int, unlike the Integer provider, so a boxed value is unboxed at the call site.
  public static ModPageViewModel newInstance(ModRepository modRepository,
      FavoritesListRepository favoritesListRepository,
      FavoritesAddRepository favoritesAddRepository,
      FavoritesDeleteRepository favoritesDeleteRepository,
      SetRatingRepository setRatingRepository,
      IsRatingSetRepository isRatingSetRepository,
      RemoveRatingRepository removeRatingRepository, SetViewRepository setViewRepository,
      String value, int integerValue, PreferencesService preferencesService,
      ModFileRepository modFileRepository, UiModeManager uiModeManager,
      DialogsManager dialogsManager, InstallHelper installHelper,
      ModsUpdatedAtRepository modsUpdatedAtRepository, ProfileRepository profileRepository,
      CoinsRepository coinsRepository) {
    // The arguments keep parameter order, which must line up with the ModPageViewModel constructor
    // signature for this call to compile.
    return new ModPageViewModel(modRepository, favoritesListRepository, favoritesAddRepository, favoritesDeleteRepository, setRatingRepository, isRatingSetRepository, removeRatingRepository, setViewRepository, value, integerValue, preferencesService, modFileRepository, uiModeManager, dialogsManager, installHelper, modsUpdatedAtRepository, profileRepository, coinsRepository);
  }
}
