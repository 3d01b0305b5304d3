/*
 * Gives typed access to the restore-code layout: its ConstraintLayout root, a back button and a
 * CodeInputView. Both inflate overloads build the view from fragment_restore_code and pass it to
 * bind, and bind also takes a view inflated elsewhere. bind finds the two children under that root
 * and builds the holder only when both exist, so none of the public fields is ever null. getRoot
 * returns the same view that was passed to bind.
 */
package ru.valronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valronor.feature.login_page.presentation.validate_code.CodeInputView;

import ru.valronor.R;

/**
 * Holds the views of the restore code layout that the restore code screen uses, each found by its id.
 */
public final class FragmentRestoreCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final CodeInputView codeInput;

  public FragmentRestoreCodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backButton, @NonNull CodeInputView codeInput) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.codeInput = codeInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRestoreCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestoreCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The root is added by addView only when attachToParent is true, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_restore_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks each view up by its id; the first one missing stops the bind with its name.
   */
  @NonNull
  public static FragmentRestoreCodeBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this labelled block with id still set to the lookup that failed, so the code
    // after the block can name that view.
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.codeInput;
      CodeInputView codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root
      // throws ClassCastException here.
      return new FragmentRestoreCodeBinding((ConstraintLayout) rootView, backButton, codeInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
