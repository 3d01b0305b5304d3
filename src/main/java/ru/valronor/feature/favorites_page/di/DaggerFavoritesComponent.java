package ru.valronor.feature.favorites_page.di;

import dagger.internal.DaggerGenerated;

/**
 * Entry point for building FavoritesComponent; each factory() call returns a new component
 * factory.
 */
@DaggerGenerated
public final class DaggerFavoritesComponent{
  public static FavoritesComponent.Factory factory() {
    return new FavoritesComponentFactory();
  }
}
