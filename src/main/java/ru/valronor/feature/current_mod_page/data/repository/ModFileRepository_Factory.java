/*
 * Supplies ModFileRepository, which takes no dependencies, so create hands out one shared factory
 * and each get builds a new repository.
 */
package ru.valronor.feature.current_mod_page.data.repository;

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
public final class ModFileRepository_Factory implements Factory<ModFileRepository> {
  @Override
  public ModFileRepository get() {
    return newInstance();
  }

  public static ModFileRepository_Factory create() {
    // Every caller receives the same factory object, which has no fields.
    return InstanceHolder.INSTANCE;
  }

  public static ModFileRepository newInstance() {
    return new ModFileRepository();
  }

  // The holder is initialized on first use of INSTANCE, so the factory is created once and lazily.
  private static final class InstanceHolder {
    private static final ModFileRepository_Factory INSTANCE = new ModFileRepository_Factory();
  }
}
