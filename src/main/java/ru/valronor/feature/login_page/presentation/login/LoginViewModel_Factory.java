/*
 * Builds LoginViewModel objects from a LoginRepository and a PreferencesService, each obtained
 * from its own provider.
 */
package ru.valronor.feature.login_page.presentation.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valronor.common.core.utils.PreferencesService;
import ru.valronor.feature.login_page.data.repository.LoginRepository;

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
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  public final Provider<LoginRepository> loginRepositoryProvider;

  public final Provider<PreferencesService> preferencesServiceProvider;

  public LoginViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<PreferencesService> preferencesServiceProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.preferencesServiceProvider = preferencesServiceProvider;
  }

  // Resolves the repository provider before the preferences provider and constructs a new view
  // model each time. Within DaggerLoginComponent, this gives a fresh LoginRepository per view
  // model, while the PreferencesService is the component's single stored instance.
  @Override
  public LoginViewModel get() {
    return newInstance(loginRepositoryProvider.get(), preferencesServiceProvider.get());
  }

  // Takes providers rather than values, so resolution is deferred until get() runs.
  public static LoginViewModel_Factory create(Provider<LoginRepository> loginRepositoryProvider,
      Provider<PreferencesService> preferencesServiceProvider) {
    return new LoginViewModel_Factory(loginRepositoryProvider, preferencesServiceProvider);
  }

  // Constructs the view model directly, with arguments in the constructor's order.
  public static LoginViewModel newInstance(LoginRepository loginRepository,
      PreferencesService preferencesService) {
    return new LoginViewModel(loginRepository, preferencesService);
  }
}
