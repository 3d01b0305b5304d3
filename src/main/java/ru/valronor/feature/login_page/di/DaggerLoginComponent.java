package ru.valronor.feature.login_page.di;

import dagger.internal.DaggerGenerated;

/**
 * Entry point for the login component, which can only be built through its factory.
 */
@DaggerGenerated
public final class DaggerLoginComponent {
  /**
   * Returns a new {@link LoginComponent.Factory} instance.
   */
  public static LoginComponent.Factory factory() {
    return new FactoryImpl();
  }
}
