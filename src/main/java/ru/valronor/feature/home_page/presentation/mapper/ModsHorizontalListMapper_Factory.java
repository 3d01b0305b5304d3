/*
 * Supplies ModsHorizontalListMapper objects built from Android Resources, which it fetches through
 * a provider.
 */
package ru.valronor.feature.home_page.presentation.mapper;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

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
public final class ModsHorizontalListMapper_Factory implements Factory<ModsHorizontalListMapper> {
  public final Provider<Resources> resourcesProvider;

  public ModsHorizontalListMapper_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  // Reads resourcesProvider afresh on each call and wraps the result in a new mapper, so no mapper
  // is reused between calls.
  @Override
  public ModsHorizontalListMapper get() {
    return newInstance(resourcesProvider.get());
  }

  public static ModsHorizontalListMapper_Factory create(Provider<Resources> resourcesProvider) {
    return new ModsHorizontalListMapper_Factory(resourcesProvider);
  }

  // Constructs a mapper directly from a Resources instance already in hand, without going through
  // the provider.
  public static ModsHorizontalListMapper newInstance(Resources resources) {
    return new ModsHorizontalListMapper(resources);
  }
}
