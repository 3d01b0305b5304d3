/*
 * Adapts a LoginNetworkModule method into a Provider of LoginApi, feeding it a Retrofit taken from
 * another provider.
 */
package ru.valronor.feature.login_page.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.valronor.feature.login_page.data.LoginApi;

/**
 * Supplies LoginApi from the module method under the ValroNorApi qualifier, so only bindings
 * requesting that qualifier receive this instance.
 */
@ScopeMetadata
@QualifierMetadata("ru.valronor.common.core.network.ValroNorApi")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class LoginNetworkModule_ProvidesRetrofitFactory implements Factory<LoginApi> {
  // Module instance whose method is invoked. DaggerLoginComponent creates a new one per component.
  public final LoginNetworkModule module;

  public final Provider<Retrofit> retrofitProvider;

  public LoginNetworkModule_ProvidesRetrofitFactory(LoginNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  // On every call, resolves a Retrofit first and then calls the module with it, so no LoginApi is
  // cached.
  @Override
  public LoginApi get() {
    return providesRetrofit(module, retrofitProvider.get());
  }

  public static LoginNetworkModule_ProvidesRetrofitFactory create(LoginNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new LoginNetworkModule_ProvidesRetrofitFactory(module, retrofitProvider);
  }

  // Static path used by get(). checkNotNullFromProvides throws a NullPointerException if the
  // module method returns null, so a null never reaches dependents.
  public static LoginApi providesRetrofit(LoginNetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesRetrofit(retrofit));
  }
}
