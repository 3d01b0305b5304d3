package ru.valronor.feature.home_page.di;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DaggerHomeComponent {
  /**
   * Returns a new factory on each call, so components created through separate calls do not share
   * state.
   */
  public static HomeComponent.Factory factory() {
    return new HomeComponentFactoryImpl();
  }
}
