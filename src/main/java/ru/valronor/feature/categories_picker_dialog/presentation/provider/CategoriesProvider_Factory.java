/*
 * Builds CategoriesProvider objects for Dagger from a Resources supplier. A graph keeps one
 * factory made by create and calls get whenever it needs an instance; get pulls Resources from the
 * stored provider and passes it to newInstance, which callers holding Resources can also use
 * directly.
 */
package ru.valronor.feature.categories_picker_dialog.presentation.provider;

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
    "KotlinInternalInJava"
})
public final class CategoriesProvider_Factory implements Factory<CategoriesProvider> {
  public final Provider<Resources> resourcesProvider;

  public CategoriesProvider_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public CategoriesProvider get() {
    // Nothing is cached here: each call asks the provider again and constructs a separate
    // CategoriesProvider.
    return newInstance(resourcesProvider.get());
  }

  public static CategoriesProvider_Factory create(Provider<Resources> resourcesProvider) {
    return new CategoriesProvider_Factory(resourcesProvider);
  }

  public static CategoriesProvider newInstance(Resources resources) {
    return new CategoriesProvider(resources);
  }
}
