/*
 * Produces SetNewPasswordRepository objects backed by a LoginApi obtained from a provider.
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
public final class SetNewPasswordRepository_Factory implements Factory<SetNewPasswordRepository> {
  public final Provider<LoginApi> loginApiProvider;

  public SetNewPasswordRepository_Factory(Provider<LoginApi> loginApiProvider) {
    this.loginApiProvider = loginApiProvider;
  }

  // Each call fetches a LoginApi and constructs a new repository. In DaggerLoginComponent this
  // factory and ValidateCodeRepository_Factory wrap the same LoginApi provider, yet each get() on
  // that provider runs the module method again.
  @Override
  public SetNewPasswordRepository get() {
    return newInstance(loginApiProvider.get());
  }

  public static SetNewPasswordRepository_Factory create(Provider<LoginApi> loginApiProvider) {
    return new SetNewPasswordRepository_Factory(loginApiProvider);
  }

  // Builds the repository directly from a given LoginApi.
  public static SetNewPasswordRepository newInstance(LoginApi loginApi) {
    return new SetNewPasswordRepository(loginApi);
  }
}
