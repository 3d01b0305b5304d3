package ru.valronor.feature.current_mod_page.di;

import dagger.internal.DaggerGenerated;

/**
 * Component with no bindings of its own; none of the repository factories above are wired into it.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerCurrentModComponent {
  public static CurrentModComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements CurrentModComponent.Factory {
    @Override
    public CurrentModComponent create() {
      // Every create() call returns a new, independent component instance.
      return new CurrentModComponentImpl();
    }
  }

  private static final class CurrentModComponentImpl implements CurrentModComponent {
    private CurrentModComponentImpl() {
    }
  }
}
