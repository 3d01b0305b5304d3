/*
 * Builds OtherProfileRepository objects around a ProfileApi. create wraps the API provider. get()
 * fetches an API from it on each call and passes it to newInstance, which calls the repository
 * constructor, so every call returns a new repository.
 */
package ru.valronor.feature.profile_page.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valronor.feature.profile_page.data.ProfileApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OtherProfileRepository_Factory implements Factory<OtherProfileRepository> {
  public final Provider<ProfileApi> apiProvider;

  public OtherProfileRepository_Factory(Provider<ProfileApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public OtherProfileRepository get() {
    // Whether repositories share one ProfileApi depends on apiProvider.
    return newInstance(apiProvider.get());
  }

  public static OtherProfileRepository_Factory create(Provider<ProfileApi> apiProvider) {
    return new OtherProfileRepository_Factory(apiProvider);
  }

  public static OtherProfileRepository newInstance(ProfileApi api) {
    return new OtherProfileRepository(api);
  }
}
