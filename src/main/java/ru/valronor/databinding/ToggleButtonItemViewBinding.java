/*
 * Wraps a layout that is a single MaterialButton. The binding keeps only that root and exposes no
 * child fields, so callers style or listen on getRoot directly.
 */
package ru.valronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.valronor.R;

public final class ToggleButtonItemViewBinding implements ViewBinding {
  public final MaterialButton rootView;

  public ToggleButtonItemViewBinding(MaterialButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ToggleButtonItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToggleButtonItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflate. Attachment is done by addView only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.toggle_button_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToggleButtonItemViewBinding bind(@NonNull View rootView) {
    // Explicit null check gives a named NullPointerException instead of a failure inside the cast
    // path.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A ClassCastException results if the root is not a MaterialButton.
    return new ToggleButtonItemViewBinding((MaterialButton) rootView);
  }
}
