/*
 * Supplies ComplainRepository instances to Dagger from a CommentsApi provider. get resolves the
 * API on every call and passes it to newInstance, which runs the constructor; no instance is kept,
 * so each get returns a separate repository while the API object's sharing follows the provider
 * passed to create.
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
public final class ComplainRepository_Factory implements Factory<ComplainRepository> {
  public final Provider<CommentsApi> apiProvider;

  public ComplainRepository_Factory(Provider<CommentsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ComplainRepository get() {
    return newInstance(apiProvider.get());
  }

  public static ComplainRepository_Factory create(Provider<CommentsApi> apiProvider) {
    return new ComplainRepository_Factory(apiProvider);
  }

  public static ComplainRepository newInstance(CommentsApi api) {
    return new ComplainRepository(api);
  }
}
