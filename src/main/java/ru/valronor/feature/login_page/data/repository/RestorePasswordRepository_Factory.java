/*
 * Produces RestorePasswordRepository objects, each holding a LoginApi drawn from an injected
 * provider.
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
public final class RestorePasswordRepository_Factory implements Factory<RestorePasswordRepository> {
  public final Provider<LoginApi> loginApiProvider;

  public RestorePasswordRepository_Factory(Provider<LoginApi> loginApiProvider) {
    this.loginApiProvider = loginApiProvider;
  }

  // Resolves the provider before constructing, so if the provider throws, no repository is
  // created. Each successful call returns a new instance.
  @Override
  public RestorePasswordRepository get() {
    return newInstance(loginApiProvider.get());
  }

  // Wraps the provider without validating it, so a null provider fails only when get() runs.
  public static RestorePasswordRepository_Factory create(Provider<LoginApi> loginApiProvider) {
    return new RestorePasswordRepository_Factory(loginApiProvider);
  }

  public static RestorePasswordRepository newInstance(LoginApi loginApi) {
    return new RestorePasswordRepository(loginApi);
  }
}
