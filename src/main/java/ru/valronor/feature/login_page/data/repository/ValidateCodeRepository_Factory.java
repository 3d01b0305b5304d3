/*
 * Produces ValidateCodeRepository objects from a provided LoginApi.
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
public final class ValidateCodeRepository_Factory implements Factory<ValidateCodeRepository> {
  public final Provider<LoginApi> loginApiProvider;

  public ValidateCodeRepository_Factory(Provider<LoginApi> loginApiProvider) {
    this.loginApiProvider = loginApiProvider;
  }

  // Resolves loginApiProvider and then delegates to newInstance. A new repository comes back on
  // each call, and the provider is consulted every time.
  @Override
  public ValidateCodeRepository get() {
    return newInstance(loginApiProvider.get());
  }

  // Static alternative to the public constructor that takes the same single provider.
  public static ValidateCodeRepository_Factory create(Provider<LoginApi> loginApiProvider) {
    return new ValidateCodeRepository_Factory(loginApiProvider);
  }

  // Entry point for code that already holds a LoginApi.
  public static ValidateCodeRepository newInstance(LoginApi loginApi) {
    return new ValidateCodeRepository(loginApi);
  }
}
