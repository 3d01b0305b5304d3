/*
 * Produces RegistrationRepository objects around a LoginApi taken from a provider.
 */
package ru.valronor.feature.login_page.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valronor.feature.login_page.data.LoginApi;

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
public final class RegistrationRepository_Factory implements Factory<RegistrationRepository> {
  public final Provider<LoginApi> loginApiProvider;

  public RegistrationRepository_Factory(Provider<LoginApi> loginApiProvider) {
    this.loginApiProvider = loginApiProvider;
  }

  // Asks loginApiProvider for a LoginApi on every call and wraps it in a new repository. In
  // DaggerLoginComponent that provider calls the login network module method each time, so nothing
  // is cached along this path.
  @Override
  public RegistrationRepository get() {
    return newInstance(loginApiProvider.get());
  }

  public static RegistrationRepository_Factory create(Provider<LoginApi> loginApiProvider) {
    return new RegistrationRepository_Factory(loginApiProvider);
  }

  // Direct constructor path for callers that already have a LoginApi.
  public static RegistrationRepository newInstance(LoginApi loginApi) {
    return new RegistrationRepository(loginApi);
  }
}
