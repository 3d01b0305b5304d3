package ru.valronor.app.di;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
})
public final class DaggerApplicationComponent {
  public static ApplicationComponent.Factory factory() {
    return new ApplicationComponentFactory();
  }
}
