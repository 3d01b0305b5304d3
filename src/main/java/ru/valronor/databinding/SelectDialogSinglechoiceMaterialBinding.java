/*
 * Wraps the single-choice dialog row layout, whose top view is itself a CheckedTextView. Because
 * of that, both fields hold the same view. Both inflate overloads end in bind, which only casts
 * the root and builds the holder, with no child lookup.
 */
package ru.valronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.valronor.R;

public final class SelectDialogSinglechoiceMaterialBinding implements ViewBinding {
  public final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView selectDialogSinglechoiceMaterialText1;

  public SelectDialogSinglechoiceMaterialBinding(CheckedTextView rootView,
      CheckedTextView selectDialogSinglechoiceMaterialText1) {
    this.rootView = rootView;
    this.selectDialogSinglechoiceMaterialText1 = selectDialogSinglechoiceMaterialText1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectDialogSinglechoiceMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from XML are not resolved against any container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectDialogSinglechoiceMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attaching, so addView below does the attach. When attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.select_dialog_singlechoice_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectDialogSinglechoiceMaterialBinding bind(@NonNull View rootView) {
    // Gives a named NullPointerException even though the parameter is marked @NonNull, since Java
    // callers can still pass null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a CheckedTextView.
    CheckedTextView selectDialogSinglechoiceMaterialText1 = (CheckedTextView) rootView;

    // The same object goes in twice because the root and the text item are one view.
    return new SelectDialogSinglechoiceMaterialBinding(selectDialogSinglechoiceMaterialText1,
        selectDialogSinglechoiceMaterialText1);
  }
}
