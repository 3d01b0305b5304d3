/*
 * Supplies LikesRepository instances to Dagger from a CommentsApi provider. Each get asks the
 * stored provider for an API and passes it to newInstance, which calls the constructor; the
 * factory caches nothing, so repeated gets produce distinct repositories that may share one API if
 * the provider does.
 */
package ru.valronor.feature.comments_page.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valronor.feature.comments_page.data.api.CommentsApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LikesRepository_Factory implements Factory<LikesRepository> {
  public final Provider<CommentsApi> apiProvider;

  public LikesRepository_Factory(Provider<CommentsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public LikesRepository get() {
    return newInstance(apiProvider.get());
  }

  public static LikesRepository_Factory create(Provider<CommentsApi> apiProvider) {
    return new LikesRepository_Factory(apiProvider);
  }

  public static LikesRepository newInstance(CommentsApi api) {
    return new LikesRepository(api);
  }
}
