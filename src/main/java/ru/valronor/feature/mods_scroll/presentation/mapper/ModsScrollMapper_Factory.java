/*
 * Supplies ModsScrollMapper objects built from an Android Resources provider. create wraps the
 * provider, and get() reads it and hands the result to newInstance, which returns a new mapper
 * each time.
 */
package ru.valronor.feature.mods_scroll.presentation.mapper;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ModsScrollMapper_Factory implements Factory<ModsScrollMapper> {
  public final Provider<Resources> resourcesProvider;

  public ModsScrollMapper_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ModsScrollMapper get() {
    // Resources are fetched on each call, not at construction.
    return newInstance(resourcesProvider.get());
  }

  public static ModsScrollMapper_Factory create(Provider<Resources> resourcesProvider) {
    return new ModsScrollMapper_Factory(resourcesProvider);
  }

  public static ModsScrollMapper newInstance(Resources resources) {
    return new ModsScrollMapper(resources);
  }
}
