package ru.valronor.feature.manager_page.di;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerManagerComponent {
  // Each call returns a new builder for the manager component.
  public static ManagerComponent.Factory factory() {
    return new Factory();
  }
}
