package ru.valronor.feature.profile_page.di;

import dagger.internal.DaggerGenerated;

/**
 * Entry point for building ProfileComponent through its nested Factory.
 */
@DaggerGenerated
public final class DaggerProfileComponent {
  public static ProfileComponent.Factory factory() {
    // Each call returns a new factory object.
    return new Factory();
  }
}
