package ru.valronor.feature.premium_page.di;

import dagger.internal.DaggerGenerated;

/**
 * Entry point for building PremiumComponent through its nested Factory.
 */
@DaggerGenerated
public final class DaggerPremiumComponent {
  public static PremiumComponent.Factory factory() {
    // Each call returns a new factory object.
    return new Factory();
  }
}
