package ru.valronor.feature.games_page.di;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DaggerGamesComponent {
  /**
   * Each call returns a new factory, so every component built through it has its own graph.
   */
  public static GamesComponent.Factory factory() {
    return new GamesComponentFactoryImpl();
  }
}
