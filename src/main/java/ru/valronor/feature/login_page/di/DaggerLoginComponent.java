/*
 * Assembles the login feature's object graph. A factory creates the component from a
 * PreferencesService and Resources, the component chains providers from Retrofit down to four view
 * models, and each inject method gives a fragment a ViewModelFactory covering all four. Data flows
 * from NetworkModule's Retrofit, through LoginNetworkModule's LoginApi, into the repositories and
 * the view-model factories. Login and registration view-model requests rebuild their repositories
 * and call the network module methods anew each time. Those two view models share the component's
 * single PreferencesService.
 */
package ru.valronor.feature.login_page.di;

import android.content.res.Resources;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.valronor.common.core.base.di.ViewModelFactory;
import ru.valronor.common.core.utils.PreferencesService;
import ru.valronor.common.network.di.NetworkModule;
import ru.valronor.feature.login_page.data.LoginApi;
import ru.valronor.feature.login_page.data.repository.LoginRepository;
import ru.valronor.feature.login_page.data.repository.RegistrationRepository_Factory;
import ru.valronor.feature.login_page.data.repository.RestorePasswordRepository_Factory;
import ru.valronor.feature.login_page.data.repository.SetNewPasswordRepository_Factory;
import ru.valronor.feature.login_page.data.repository.ValidateCodeRepository_Factory;
import ru.valronor.feature.login_page.presentation.login.LoginFragment;
import ru.valronor.feature.login_page.presentation.login.LoginViewModel;
import ru.valronor.feature.login_page.presentation.login.LoginViewModel_Factory;
import ru.valronor.feature.login_page.presentation.registration.RegistrationFragment;
import ru.valronor.feature.login_page.presentation.registration.RegistrationViewModel;
import ru.valronor.feature.login_page.presentation.registration.RegistrationViewModel_Factory;
import ru.valronor.feature.login_page.presentation.restore_password.RestorePasswordFragment;
import ru.valronor.feature.login_page.presentation.restore_password.RestorePasswordViewModel;
import ru.valronor.feature.login_page.presentation.restore_password.RestorePasswordViewModel_Factory;
import ru.valronor.feature.login_page.presentation.validate_code.RestoreCodeFragment;
import ru.valronor.feature.login_page.presentation.validate_code.RestoreCodeViewModel;
import ru.valronor.feature.login_page.presentation.validate_code.RestoreCodeViewModel_Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
})
public final class DaggerLoginComponent {
  /**
   * Returns a new {@link LoginComponent.Factory} instance.
   */
  public static LoginComponent.Factory factory() {
    return new FactoryImpl();
  }

  private static final class FactoryImpl implements LoginComponent.Factory {
    @Override
    public LoginComponent create(PreferencesService preferencesService, Resources appResources) {
      // Rejects null arguments with a NullPointerException before anything is built. Both network
      // modules are created here, so each component gets its own pair.
      Preconditions.checkNotNull(preferencesService);
      Preconditions.checkNotNull(appResources);
      return new LoginComponentImpl(new LoginNetworkModule(), new NetworkModule(), preferencesService, appResources);
    }
  }

  private static final class LoginComponentImpl implements LoginComponent {
    private final PreferencesService preferencesService;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<LoginApi> providesRetrofitProvider;

    private Provider<LoginRepository> loginRepositoryProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<RegistrationViewModel> registrationViewModelProvider;

    private Provider<RestoreCodeViewModel> restoreCodeViewModelProvider;

    private Provider<RestorePasswordViewModel> restorePasswordViewModelProvider;

    private LoginComponentImpl(LoginNetworkModule loginNetworkModuleParam,
        NetworkModule networkModuleParam, PreferencesService preferencesServiceParam,
        Resources appResourcesParam) {
      this.preferencesService = preferencesServiceParam;
      initialize(loginNetworkModuleParam, networkModuleParam);
    }

    /**
     * Builds a new four-entry LinkedHashMap on each call, sized to its contents. The raw casts let
     * typed providers sit under Provider<ViewModel>. The providers are the component's fields, so
     * every map from one component points at the same provider objects.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      Map<Class<? extends ViewModel>, Provider<ViewModel>> map = new LinkedHashMap<>(4);
      map.put(LoginViewModel.class, (Provider) loginViewModelProvider);
      map.put(RegistrationViewModel.class, (Provider) registrationViewModelProvider);
      map.put(RestoreCodeViewModel.class, (Provider) restoreCodeViewModelProvider);
      map.put(RestorePasswordViewModel.class, (Provider) restorePasswordViewModelProvider);
      return map;
    }

    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Order matters: each create call captures the field's current value. provideRetrofitProvider
     * must be set before providesRetrofitProvider, and that one before the repository and
     * view-model factories, or those factories would hold null providers. Example:
     * loginViewModelProvider.get() calls loginRepositoryProvider.get(), which calls
     * providesRetrofitProvider.get(). That runs networkModule.provideRetrofit() and then
     * loginNetworkModule.providesRetrofit(retrofit), giving one new LoginRepository, and the
     * preferences lambda then returns the stored service.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final LoginNetworkModule loginNetworkModuleParam,
        final NetworkModule networkModuleParam) {
      this.provideRetrofitProvider = networkModuleParam::provideRetrofit;
      this.providesRetrofitProvider = LoginNetworkModule_ProvidesRetrofitFactory.create(loginNetworkModuleParam, provideRetrofitProvider);
      // LoginRepository is built inline rather than through a factory. The lambda reads
      // providesRetrofitProvider at call time, so each get() returns its own repository.
      this.loginRepositoryProvider = () -> new LoginRepository(providesRetrofitProvider.get());
      Provider<PreferencesService> preferencesServiceProvider = () -> preferencesService;
      this.loginViewModelProvider = LoginViewModel_Factory.create(loginRepositoryProvider, preferencesServiceProvider);
      this.registrationViewModelProvider = RegistrationViewModel_Factory.create(preferencesServiceProvider, RegistrationRepository_Factory.create(providesRetrofitProvider), loginRepositoryProvider);
      // The validate-code and set-new-password repository factories both wrap
      // providesRetrofitProvider. Each of their get() calls requests a LoginApi on its own.
      this.restoreCodeViewModelProvider = RestoreCodeViewModel_Factory.create(ValidateCodeRepository_Factory.create(providesRetrofitProvider), SetNewPasswordRepository_Factory.create(providesRetrofitProvider));
      this.restorePasswordViewModelProvider = RestorePasswordViewModel_Factory.create(RestorePasswordRepository_Factory.create(providesRetrofitProvider));
    }

    /**
     * Every inject overload hands out the same kind of factory with all four view models
     * registered, whichever fragment is being injected.
     */
    @Override
    public void inject(LoginFragment fragment) {
      fragment.viewModelFactory = viewModelFactory();
    }

    @Override
    public void inject(RegistrationFragment fragment) {
      fragment.viewModelFactory = viewModelFactory();
    }

    @Override
    public void inject(RestorePasswordFragment fragment) {
      fragment.viewModelFactory = viewModelFactory();
    }

    @Override
    public void inject(RestoreCodeFragment fragment) {
      fragment.viewModelFactory = viewModelFactory();
    }
  }
}
