/*
 * Inflates the login layout and wraps its root together with eight child views found by id.
 * inflate builds the view tree and passes it to bind. bind looks the views up in a fixed order and
 * either returns a binding holding all of them or throws. The fields are final and set once in the
 * constructor, so a binding always holds the views of one inflated tree.
 */
package ru.valronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.valronor.R;

/**
 * Holds the views of the login layout that the login screen uses, each found by its id.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final MaterialButton registrationButton;

  @NonNull
  public final TextView restorePassword;

  @NonNull
  public final ImageButton showPassword;

  @NonNull
  public final EditText userNameInput;

  /**
   * Takes views that have already been found, so calling it directly skips bind's id checks.
   */
  public FragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backButton, @NonNull TextView errorTextView, @NonNull MaterialButton loginButton, @NonNull EditText passwordInput, @NonNull MaterialButton registrationButton, @NonNull TextView restorePassword, @NonNull ImageButton showPassword, @NonNull EditText userNameInput) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.errorTextView = errorTextView;
    this.loginButton = loginButton;
    this.passwordInput = passwordInput;
    this.registrationButton = registrationButton;
    this.restorePassword = restorePassword;
    this.showPassword = showPassword;
    this.userNameInput = userNameInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach, so the root gets no layout
   * params from a container.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, because the parent only
    // supplies layout params and attaching is done by addView below. If attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks each view up by its id; the first one missing stops the bind with its name.
   */
  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the failing id. For
    // example, a layout lacking passwordInput leaves id at R.id.passwordInput and skips the
    // return.
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.errorTextView;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.loginButton;
      MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.registrationButton;
      MaterialButton registrationButton = ViewBindings.findChildViewById(rootView, id);
      if (registrationButton == null) {
        break missingId;
      }

      id = R.id.restorePassword;
      TextView restorePassword = ViewBindings.findChildViewById(rootView, id);
      if (restorePassword == null) {
        break missingId;
      }

      id = R.id.showPassword;
      ImageButton showPassword = ViewBindings.findChildViewById(rootView, id);
      if (showPassword == null) {
        break missingId;
      }

      id = R.id.userNameInput;
      EditText userNameInput = ViewBindings.findChildViewById(rootView, id);
      if (userNameInput == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast requires the layout's root to be a
      // ConstraintLayout.
      return new FragmentLoginBinding((ConstraintLayout) rootView, backButton, errorTextView, loginButton, passwordInput, registrationButton, restorePassword, showPassword, userNameInput);
    }
    // getResourceName gives "package:type/name", so the message ends in something like
    // "id/passwordInput".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
