/*
 * Binds the carousel_item layout, which exposes only its root ConstraintLayout. inflate builds the
 * tree and bind wraps the root without looking up any children.
 */
package ru.valronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.valronor.R;

public final class CarouselItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public CarouselItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarouselItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.carousel_item, parent, false);
    // parent must be non-null when attachToParent is true; otherwise the root stays detached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarouselItemBinding bind(@NonNull View rootView) {
    // Fails at once with the message rootView instead of later in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a ConstraintLayout.
    return new CarouselItemBinding((ConstraintLayout) rootView);
  }
}
