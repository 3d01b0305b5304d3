package ru.valronor.feature.coins_page.di;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerCoinsComponent {
  // Entry point for building a CoinsComponent; each call returns a new factory implementation.
  public static CoinsComponent.Factory factory() {
    return new CoinsComponentFactoryImpl();
  }
}
