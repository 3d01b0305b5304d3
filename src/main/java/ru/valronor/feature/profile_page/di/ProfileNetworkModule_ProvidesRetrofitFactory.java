/*
 * Turns a Retrofit instance into a ProfileApi by delegating to
 * ProfileNetworkModule.providesRetrofit. The module instance is fixed at construction. get() reads
 * the Retrofit provider on every call and goes through the static providesRetrofit helper.
 * DaggerPremiumComponent also calls that helper directly with a Retrofit it already holds.
 */
package ru.valronor.feature.profile_page.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.valronor.feature.profile_page.data.ProfileApi;

/**
 * Supplies ProfileApi under the ValroNorApi qualifier. Only injection points carrying that
 * qualifier receive this binding.
 */
@ScopeMetadata
@QualifierMetadata("ru.valronor.common.core.network.ValroNorApi")
@DaggerGenerated
public final class ProfileNetworkModule_ProvidesRetrofitFactory implements Factory<ProfileApi> {
  public final ProfileNetworkModule module;

  public final Provider<Retrofit> retrofitProvider;

  public ProfileNetworkModule_ProvidesRetrofitFactory(ProfileNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileApi get() {
    // A Retrofit is requested from the provider on each call, and no result is stored.
    return providesRetrofit(module, retrofitProvider.get());
  }

  public static ProfileNetworkModule_ProvidesRetrofitFactory create(ProfileNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ProfileNetworkModule_ProvidesRetrofitFactory(module, retrofitProvider);
  }

  public static ProfileApi providesRetrofit(ProfileNetworkModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // callers never receive a null API.
    return Preconditions.checkNotNullFromProvides(instance.providesRetrofit(retrofit));
  }
}
