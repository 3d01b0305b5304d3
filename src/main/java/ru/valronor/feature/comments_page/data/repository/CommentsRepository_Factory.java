/*
 * Supplies CommentsRepository instances to Dagger from a CommentsApi provider. create stores the
 * provider once; each get resolves an API from it and passes it to newInstance, which constructs
 * the repository. Nothing is cached here, so every get returns a new repository.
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
public final class CommentsRepository_Factory implements Factory<CommentsRepository> {
  public final Provider<CommentsApi> apiProvider;

  public CommentsRepository_Factory(Provider<CommentsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public CommentsRepository get() {
    // Whether repositories share one CommentsApi depends only on the provider given to create.
    return newInstance(apiProvider.get());
  }

  public static CommentsRepository_Factory create(Provider<CommentsApi> apiProvider) {
    return new CommentsRepository_Factory(apiProvider);
  }

  public static CommentsRepository newInstance(CommentsApi api) {
    return new CommentsRepository(api);
  }
}
