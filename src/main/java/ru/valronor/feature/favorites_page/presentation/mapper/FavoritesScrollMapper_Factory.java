/*
 * Creates FavoritesScrollMapper objects from two providers: Android Resources and a callback that
 * takes two Integers and returns Unit, which is how a Kotlin (Int, Int) -> Unit function appears
 * on the JVM. create() stores both providers. Each get() reads each provider once and hands the
 * results to newInstance(), which calls the constructor, so every get() makes a new mapper.
 */
package ru.valronor.feature.favorites_page.presentation.mapper;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FavoritesScrollMapper_Factory implements Factory<FavoritesScrollMapper> {
  public final Provider<Resources> resourcesProvider;

  // The ? super Integer wildcards let any function accepting Integer or a supertype such as Number
  // or Object be bound here.
  public final Provider<Function2<? super Integer, ? super Integer, Unit>> onScrollProvider;

  public FavoritesScrollMapper_Factory(Provider<Resources> resourcesProvider,
      Provider<Function2<? super Integer, ? super Integer, Unit>> onScrollProvider) {
    this.resourcesProvider = resourcesProvider;
    this.onScrollProvider = onScrollProvider;
  }

  @Override
  public FavoritesScrollMapper get() {
    return newInstance(resourcesProvider.get(), onScrollProvider.get());
  }

  public static FavoritesScrollMapper_Factory create(Provider<Resources> resourcesProvider,
      Provider<Function2<? super Integer, ? super Integer, Unit>> onScrollProvider) {
    return new FavoritesScrollMapper_Factory(resourcesProvider, onScrollProvider);
  }

  public static FavoritesScrollMapper newInstance(Resources resources,
      Function2<? super Integer, ? super Integer, Unit> onScroll) {
    return new FavoritesScrollMapper(resources, onScroll);
  }
}
