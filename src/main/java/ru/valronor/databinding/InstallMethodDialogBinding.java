/*
 * Gives typed access to the install-method layout: a RadioGroup root and its rbOpenApk button.
 * With only one child to find, bind checks it directly without a labelled block. When that child
 * is absent, bind throws a NullPointerException that names the id.
 */
package ru.valronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valronor.R;

/**
 * Binding for the install method choice shown inside the selector dialog.
 */
public final class InstallMethodDialogBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to RadioGroup; getRoot returns this same object.
   */
  public final RadioGroup rootView;

  @NonNull
  public final RadioButton rbOpenApk;

  public InstallMethodDialogBinding(RadioGroup rootView, RadioButton rbOpenApk) {
    this.rootView = rootView;
    this.rbOpenApk = rbOpenApk;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static InstallMethodDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstallMethodDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. The root is added to parent only when attachToParent is true,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.install_method_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstallMethodDialogBinding bind(@NonNull View rootView) {
    int id = R.id.rbOpenApk;
    RadioButton rbOpenApk = ViewBindings.findChildViewById(rootView, id);
    if (rbOpenApk == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The layout's root must be a RadioGroup, or this cast throws ClassCastException.
    return new InstallMethodDialogBinding((RadioGroup) rootView, rbOpenApk);
  }
}
