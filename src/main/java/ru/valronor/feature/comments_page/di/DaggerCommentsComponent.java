package ru.valronor.feature.comments_page.di;

import dagger.internal.DaggerGenerated;

/**
 * Component with no bindings of its own; the factory ignores every other class in the package.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerCommentsComponent {
  public static CommentsComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements CommentsComponent.Factory {
    @Override
    public CommentsComponent create() {
      // Every create() call returns a new, independent component instance.
      return new CommentsComponentImpl();
    }
  }

  private static final class CommentsComponentImpl implements CommentsComponent {
    private CommentsComponentImpl() {
    }
  }
}
