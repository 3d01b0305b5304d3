/*
 * Produces MoreItemProvider objects from a Resources provider and a Context provider. get() reads
 * both providers on each call and passes them to newInstance, so every call returns a new
 * MoreItemProvider. DaggerMorePageComponent feeds this factory InstanceFactory providers, so every
 * instance it makes shares the same resources and context.
 */
package ru.valronor.feature.more_page.presentation.provider;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MoreItemProvider_Factory implements Factory<MoreItemProvider> {
  public final Provider<Resources> resourcesProvider;

  public final Provider<Context> contextProvider;

  public MoreItemProvider_Factory(Provider<Resources> resourcesProvider,
      Provider<Context> contextProvider) {
    this.resourcesProvider = resourcesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MoreItemProvider get() {
    // Resources come first, then context, matching the MoreItemProvider constructor.
    return newInstance(resourcesProvider.get(), contextProvider.get());
  }

  public static MoreItemProvider_Factory create(Provider<Resources> resourcesProvider,
      Provider<Context> contextProvider) {
    return new MoreItemProvider_Factory(resourcesProvider, contextProvider);
  }

  public static MoreItemProvider newInstance(Resources resources, Context context) {
    return new MoreItemProvider(resources, context);
  }
}
