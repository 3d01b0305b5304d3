package ru.valronor.feature.categories_picker_dialog.di;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DaggerCategoriesComponent {
  /**
   * Each call returns a new factory instance.
   */
  public static CategoriesComponent.Factory factory() {
    return new CategoriesComponentFactoryImpl();
  }
}
