package ru.valronor.feature.mods_scroll.di;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerModsScrollComponent {
  // Each call returns a new builder for the mods-scroll component.
  public static ModsScrollComponent.Factory factory() {
    return new Factory();
  }
}
