/*
 * Builds a GamesListMapperToViewModel from Android Resources. create() keeps the Resources
 * provider, and each get() reads it once and passes the result to newInstance(), which calls the
 * constructor. With no scope, every get() makes a new mapper; in the games component the provider
 * returns the app Resources given to the component.
 */
package ru.valronor.feature.games_page.presentation.mapper;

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
public final class GamesListMapperToViewModel_Factory implements Factory<GamesListMapperToViewModel> {
  public final Provider<Resources> resourcesProvider;

  public GamesListMapperToViewModel_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public GamesListMapperToViewModel get() {
    return newInstance(resourcesProvider.get());
  }

  public static GamesListMapperToViewModel_Factory create(Provider<Resources> resourcesProvider) {
    return new GamesListMapperToViewModel_Factory(resourcesProvider);
  }

  public static GamesListMapperToViewModel newInstance(Resources resources) {
    return new GamesListMapperToViewModel(resources);
  }
}
