/*
 * Assembles the mod page graph from ten runtime values and injects it into a ModPageFragment.
 * Factory.create null-checks the inputs and builds CurrentModComponentImpl. Its initialize derives
 * five API providers from a single Retrofit source and feeds them to the repository factories. It
 * then collects everything into the ModPageViewModel factory, the only provider kept as a field.
 * The DialogsManager is the one object this component caches, and inject sets the fragment's
 * viewModelFactory field to a factory whose map holds only ModPageViewModel.
 */
package ru.valronor.feature.current_mod_page.di;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.Context;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import retrofit2.Retrofit;

import ru.valronor.common.core.base.di.ViewModelFactory;
import ru.valronor.common.core.utils.DialogsManager;
import ru.valronor.common.core.utils.InstallHelper;
import ru.valronor.common.core.utils.PreferencesService;
import ru.valronor.common.core.utils.SAFPermissionsHelper;
import ru.valronor.common.network.di.NetworkModule;
import ru.valronor.feature.coins_page.data.CoinsApi;
import ru.valronor.feature.coins_page.data.CoinsRepository;
import ru.valronor.feature.coins_page.data.CoinsRepositoryImpl_Factory;
import ru.valronor.feature.coins_page.di.CoinsNetworkModule;
import ru.valronor.feature.coins_page.di.CoinsNetworkModule_ProvidesRetrofitFactory;
import ru.valronor.feature.current_mod_page.data.ModApi;
import ru.valronor.feature.current_mod_page.data.repository.IsRatingSetRepository_Factory;
import ru.valronor.feature.current_mod_page.data.repository.ModFileRepository_Factory;
import ru.valronor.feature.current_mod_page.data.repository.ModRepository_Factory;
import ru.valronor.feature.current_mod_page.data.repository.RemoveRatingRepository_Factory;
import ru.valronor.feature.current_mod_page.data.repository.SetRatingRepository_Factory;
import ru.valronor.feature.current_mod_page.data.repository.SetViewRepository_Factory;
import ru.valronor.feature.current_mod_page.presentation.ModPageFragment;
import ru.valronor.feature.current_mod_page.presentation.ModPageViewModel;
import ru.valronor.feature.current_mod_page.presentation.ModPageViewModel_Factory;
import ru.valronor.feature.favorites_page.data.FavoritesApi;
import ru.valronor.feature.favorites_page.data.repository.FavoritesAddRepository_Factory;
import ru.valronor.feature.favorites_page.data.repository.FavoritesDeleteRepository_Factory;
import ru.valronor.feature.favorites_page.data.repository.FavoritesListRepository_Factory;
import ru.valronor.feature.favorites_page.di.FavoritesNetworkModule;
import ru.valronor.feature.favorites_page.di.FavoritesNetworkModule_ProvidesRetrofitFactory;
import ru.valronor.feature.manager_page.data.ManagerApi;
import ru.valronor.feature.manager_page.data.repository.ModsUpdatedAtRepository_Factory;
import ru.valronor.feature.profile_page.data.ProfileApi;
import ru.valronor.feature.profile_page.data.repository.ProfileRepository;
import ru.valronor.feature.profile_page.di.ProfileNetworkModule;
import ru.valronor.feature.profile_page.di.ProfileNetworkModule_ProvidesRetrofitFactory;

/**
 * The mod page's component: the repositories, the install helper and one dialogs manager shared
 * by the view model and the install helper.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
})
public final class DaggerCurrentModComponent {
  // No instances; factory() is the only way in.
  private DaggerCurrentModComponent() {
  }

  public static CurrentModComponent.Factory factory() {
    // Each call returns a new stateless Factory.
    return new Factory();
  }

  private static final class Factory implements CurrentModComponent.Factory {
    @Override
    public CurrentModComponent create(String link, int id, PreferencesService preferencesService,
        UiModeManager uiModeManager, Activity activity, Context context,
        Function0<Unit> openShizukuHelp, Function0<Unit> adShowCallBack,
        Function0<Unit> openSupport, SAFPermissionsHelper safPermissionsHelper) {
      Preconditions.checkNotNull(link);
      // id is an int, so boxing makes this check always pass.
      Preconditions.checkNotNull(id);
      Preconditions.checkNotNull(preferencesService);
      Preconditions.checkNotNull(uiModeManager);
      Preconditions.checkNotNull(activity);
      Preconditions.checkNotNull(context);
      Preconditions.checkNotNull(openShizukuHelp);
      Preconditions.checkNotNull(adShowCallBack);
      // safPermissionsHelper is the only argument with no check here, so a null passes through to
      // InstallHelper unchanged.
      Preconditions.checkNotNull(openSupport);
      // Five fresh module instances are made per component, and id is boxed to Integer for the
      // constructor.
      return new CurrentModComponentImpl(new ModNetworkModule(), new FavoritesNetworkModule(),
          new NetworkModule(), new CoinsNetworkModule(), new ProfileNetworkModule(), link, id,
          preferencesService, uiModeManager, activity, context, openShizukuHelp, adShowCallBack,
          openSupport, safPermissionsHelper);
    }
  }

  private static final class CurrentModComponentImpl implements CurrentModComponent {
    private final CurrentModComponentImpl currentModComponentImpl = this;

    /**
     * The only provider stored as a field; every other provider lives as a local in initialize and
     * stays reachable through the lambdas and factories that captured it.
     */
    private Provider<ModPageViewModel> modPageViewModelProvider;

    private CurrentModComponentImpl(ModNetworkModule modNetworkModuleParam,
        FavoritesNetworkModule favoritesNetworkModuleParam, NetworkModule networkModuleParam,
        CoinsNetworkModule coinsNetworkModuleParam, ProfileNetworkModule profileNetworkModuleParam,
        String linkParam, Integer idParam, PreferencesService preferencesServiceParam,
        UiModeManager uiModeManagerParam, Activity activityParam, Context contextParam,
        Function0<Unit> openShizukuHelpParam, Function0<Unit> adShowCallBackParam,
        Function0<Unit> openSupportParam, SAFPermissionsHelper safPermissionsHelperParam) {
      // Construction only runs initialize, and no provider is called yet, so no Retrofit, API or
      // DialogsManager exists until the view model is requested.
      initialize(modNetworkModuleParam, favoritesNetworkModuleParam, networkModuleParam,
          coinsNetworkModuleParam, profileNetworkModuleParam, linkParam, idParam,
          preferencesServiceParam, uiModeManagerParam, activityParam, contextParam,
          openShizukuHelpParam, adShowCallBackParam, openSupportParam, safPermissionsHelperParam);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // The raw Provider cast fits the ModPageViewModel provider into a Provider<ViewModel> slot;
      // it is the map's single entry.
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(ModPageViewModel.class, (Provider) modPageViewModelProvider);
    }

    private ViewModelFactory viewModelFactory() {
      // A new factory and map are built on each call, over the same view model provider.
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ModNetworkModule modNetworkModuleParam,
        final FavoritesNetworkModule favoritesNetworkModuleParam,
        final NetworkModule networkModuleParam, final CoinsNetworkModule coinsNetworkModuleParam,
        final ProfileNetworkModule profileNetworkModuleParam, final String linkParam,
        final Integer idParam, final PreferencesService preferencesServiceParam,
        final UiModeManager uiModeManagerParam, final Activity activityParam,
        final Context contextParam, final Function0<Unit> openShizukuHelpParam,
        final Function0<Unit> adShowCallBackParam, final Function0<Unit> openSupportParam,
        final SAFPermissionsHelper safPermissionsHelperParam) {
      // A method reference, so each get calls networkModule.provideRetrofit again; all five API
      // providers below go through it.
      Provider<Retrofit> provideRetrofitProvider = networkModuleParam::provideRetrofit;
      Provider<ModApi> providesRetrofitProvider = ModNetworkModule_ProvidesRetrofitFactory.create(modNetworkModuleParam, provideRetrofitProvider);
      // ManagerApi comes from the mod module, not a manager module, and feeds only
      // ModsUpdatedAtRepository.
      Provider<ManagerApi> providesManagerRetrofitProvider = ModNetworkModule_ProvidesManagerRetrofitFactory.create(modNetworkModuleParam, provideRetrofitProvider);
      Provider<FavoritesApi> favoritesApiProvider = FavoritesNetworkModule_ProvidesRetrofitFactory.create(favoritesNetworkModuleParam, provideRetrofitProvider);
      Provider<CoinsApi> coinsApiProvider = CoinsNetworkModule_ProvidesRetrofitFactory.create(coinsNetworkModuleParam, provideRetrofitProvider);
      // ProfileApi feeds only the ProfileRepository lambda, which builds a new repository and
      // requests a ProfileApi anew each time.
      Provider<ProfileApi> profileApiProvider = ProfileNetworkModule_ProvidesRetrofitFactory.create(profileNetworkModuleParam, provideRetrofitProvider);
      // Used by CoinsRepositoryImpl and the view model, while ProfileRepository and InstallHelper
      // take preferencesServiceParam directly.
      Provider<PreferencesService> preferencesServiceProvider = InstanceFactory.create(preferencesServiceParam);
      // Used only by the dialogs manager lambda; InstallHelper takes contextParam directly.
      Provider<Context> contextProvider = InstanceFactory.create(contextParam);
      // One dialogs manager for the page, so the install helper's dialogs and the page's replace
      // each other.
      Provider<DialogsManager> dialogsManagerProvider = DoubleCheck.provider(() -> new DialogsManager(contextProvider.get()));
      // Builds a new InstallHelper on every get and reads the captured parameters directly instead
      // of through providers, but always with the cached DialogsManager from
      // dialogsManagerProvider.
      Provider<InstallHelper> installHelperProvider = () -> new InstallHelper(activityParam, contextParam, dialogsManagerProvider.get(), safPermissionsHelperParam, preferencesServiceParam, openShizukuHelpParam, adShowCallBackParam, openSupportParam);
      // The raw cast lets the factory for CoinsRepositoryImpl stand in as a
      // Provider<CoinsRepository>; the preferences and coins API providers are passed in that
      // order.
      Provider<CoinsRepository> coinsRepositoryProvider = (Provider) CoinsRepositoryImpl_Factory.create(preferencesServiceProvider, coinsApiProvider);
      // Arguments go by position into ModPageViewModel_Factory.create, so their order must match
      // its parameters. Five repositories share the ModApi provider and three share the
      // FavoritesApi provider, but none of the repositories is cached, so each view model request
      // builds its own.
      this.modPageViewModelProvider = ModPageViewModel_Factory.create(
          ModRepository_Factory.create(providesRetrofitProvider),
          FavoritesListRepository_Factory.create(favoritesApiProvider),
          FavoritesAddRepository_Factory.create(favoritesApiProvider),
          FavoritesDeleteRepository_Factory.create(favoritesApiProvider),
          SetRatingRepository_Factory.create(providesRetrofitProvider),
          IsRatingSetRepository_Factory.create(providesRetrofitProvider),
          RemoveRatingRepository_Factory.create(providesRetrofitProvider),
          SetViewRepository_Factory.create(providesRetrofitProvider),
          InstanceFactory.create(linkParam),
          InstanceFactory.create(idParam),
          preferencesServiceProvider,
          ModFileRepository_Factory.create(),
          InstanceFactory.create(uiModeManagerParam),
          dialogsManagerProvider,
          installHelperProvider,
          ModsUpdatedAtRepository_Factory.create(providesManagerRetrofitProvider),
          () -> new ProfileRepository(profileApiProvider.get(), preferencesServiceParam),
          coinsRepositoryProvider);
    }

    @Override
    public void inject(ModPageFragment fragment) {
      // Only the fragment's viewModelFactory field is set, and repeat calls replace it with a new
      // factory.
      injectModPageFragment(fragment);
    }

    private ModPageFragment injectModPageFragment(ModPageFragment instance) {
      // Written straight to the fragment's field, so that field must be public to be reachable
      // from this package.
      instance.viewModelFactory = viewModelFactory();
      return instance;
    }
  }
}
