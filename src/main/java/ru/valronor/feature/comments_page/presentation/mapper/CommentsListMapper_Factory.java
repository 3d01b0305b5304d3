/*
 * Supplies CommentsListMapper instances, which need no dependencies. create always returns one
 * shared factory, while get and newInstance build a new mapper on every call.
 */
package ru.valronor.feature.comments_page.presentation.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CommentsListMapper_Factory implements Factory<CommentsListMapper> {
  @Override
  public CommentsListMapper get() {
    return newInstance();
  }

  public static CommentsListMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CommentsListMapper newInstance() {
    return new CommentsListMapper();
  }

  // The holder class is initialized on first access to INSTANCE, so the shared factory is made
  // lazily and once, under the JVM's class-initialization lock.
  private static final class InstanceHolder {
    private static final CommentsListMapper_Factory INSTANCE = new CommentsListMapper_Factory();
  }
}
