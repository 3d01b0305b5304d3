/*
 * Builds RegistrationViewModel objects from a PreferencesService, a RegistrationRepository and a
 * LoginRepository, each pulled from its own provider at creation time.
 */
package ru.valronor.feature.login_page.presentation.registration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valronor.common.core.utils.PreferencesService;
import ru.valronor.feature.login_page.data.repository.LoginRepository;
import ru.valronor.feature.login_page.data.repository.RegistrationRepository;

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
public final class RegistrationViewModel_Factory implements Factory<RegistrationViewModel> {
  public final Provider<PreferencesService> preferencesServiceProvider;

  public final Provider<RegistrationRepository> registrationRepositoryProvider;

  public final Provider<LoginRepository> loginRepositoryProvider;

  public RegistrationViewModel_Factory(
      Provider<PreferencesService> preferencesServiceProvider,
      Provider<RegistrationRepository> registrationRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    this.preferencesServiceProvider = preferencesServiceProvider;
    this.registrationRepositoryProvider = registrationRepositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  // Resolves preferences, then the registration repository, then the login repository, and passes
  // them in that order. Traced through DaggerLoginComponent: the registration provider runs
  // RegistrationRepository_Factory.get() and the login provider builds a LoginRepository. Each of
  // those asks providesRetrofitProvider for its own LoginApi, so one call here makes two separate
  // module calls for LoginApi while reusing the stored PreferencesService.
  @Override
  public RegistrationViewModel get() {
    return newInstance(preferencesServiceProvider.get(), registrationRepositoryProvider.get(), loginRepositoryProvider.get());
  }

  // Static wrapper around the constructor, with arguments in the same order as the fields,
  // preferences first.
  public static RegistrationViewModel_Factory create(
      Provider<PreferencesService> preferencesServiceProvider,
      Provider<RegistrationRepository> registrationRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    return new RegistrationViewModel_Factory(preferencesServiceProvider, registrationRepositoryProvider, loginRepositoryProvider);
  }

  // Constructs the view model directly when the three dependencies are already at hand.
  public static RegistrationViewModel newInstance(PreferencesService preferencesService,
      RegistrationRepository registrationRepository, LoginRepository loginRepository) {
    return new RegistrationViewModel(preferencesService, registrationRepository, loginRepository);
  }
}
