package ru.valronor.app.di;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
})
public final class DaggerMainComponent {
  public static MainComponent.Factory factory() {
    return new MainComponentFactory();
  }
}
