package ru.valronor.feature.more_page.di;

import dagger.internal.DaggerGenerated;

/**
 * Entry point for building MorePageComponent through its nested Factory.
 */
@DaggerGenerated
public final class DaggerMorePageComponent {
  public static MorePageComponent.Factory factory() {
    // Each call returns a new factory object.
    return new Factory();
  }
}
