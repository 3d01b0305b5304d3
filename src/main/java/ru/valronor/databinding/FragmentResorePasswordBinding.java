/*
 * Binds the views of the fragment_resore_password layout, which has a ConstraintLayout root, to
 * typed final fields. Both inflate overloads inflate that layout and pass the root to bind, which
 * a caller can also call directly on an inflated root. bind tries each required id in turn and
 * builds the holder only after every lookup succeeds. The first failed lookup leaves the block,
 * and its id is reported in the thrown exception.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.loadingindicator.LoadingIndicator;

import ru.valronor.R;

public final class FragmentResorePasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  /**
   * Typed as Toolbar, so bind succeeds only when the view with the id constraintLayout is a
   * Toolbar.
   */
  @NonNull
  public final Toolbar constraintLayout;

  @NonNull
  public final EditText emailTextInput;

  @NonNull
  public final ConstraintLayout emailTextInputBackground;

  @NonNull
  public final EditText passwordTextInput;

  @NonNull
  public final ConstraintLayout passwordTextInputBackground;

  @NonNull
  public final LoadingIndicator progressBar;

  @NonNull
  public final MaterialButton restoreButton;

  @NonNull
  public final TextView restoreTitleTextView;

  @NonNull
  public final ImageButton showPassword;

  @NonNull
  public final TextView titleTextView;

  /**
   * Copies the 12 references without validation; only bind guarantees that each one was actually
   * found.
   */
  public FragmentResorePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull Toolbar constraintLayout,
      @NonNull EditText emailTextInput, @NonNull ConstraintLayout emailTextInputBackground,
      @NonNull EditText passwordTextInput, @NonNull ConstraintLayout passwordTextInputBackground,
      @NonNull LoadingIndicator progressBar, @NonNull MaterialButton restoreButton,
      @NonNull TextView restoreTitleTextView, @NonNull ImageButton showPassword,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.constraintLayout = constraintLayout;
    this.emailTextInput = emailTextInput;
    this.emailTextInputBackground = emailTextInputBackground;
    this.passwordTextInput = passwordTextInput;
    this.passwordTextInputBackground = passwordTextInputBackground;
    this.progressBar = progressBar;
    this.restoreButton = restoreButton;
    this.restoreTitleTextView = restoreTitleTextView;
    this.showPassword = showPassword;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResorePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root gets no container layout params and remains
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResorePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value equal to the layout root rather than the parent, while
    // a non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_resore_password, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResorePasswordBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a failure can name the missing view.
    int id;
    // Any break skips the return inside this block and continues at the resource-name lookup
    // below.
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      Toolbar constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.emailTextInput;
      EditText emailTextInput = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInput == null) {
        break missingId;
      }

      id = R.id.emailTextInputBackground;
      ConstraintLayout emailTextInputBackground = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInputBackground == null) {
        break missingId;
      }

      id = R.id.passwordTextInput;
      EditText passwordTextInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextInput == null) {
        break missingId;
      }

      id = R.id.passwordTextInputBackground;
      ConstraintLayout passwordTextInputBackground = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextInputBackground == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LoadingIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.restoreButton;
      MaterialButton restoreButton = ViewBindings.findChildViewById(rootView, id);
      if (restoreButton == null) {
        break missingId;
      }

      id = R.id.restoreTitleTextView;
      TextView restoreTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (restoreTitleTextView == null) {
        break missingId;
      }

      id = R.id.showPassword;
      ImageButton showPassword = ViewBindings.findChildViewById(rootView, id);
      if (showPassword == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast only at this point, so a non-ConstraintLayout root passes every lookup
      // and fails here with ClassCastException.
      return new FragmentResorePasswordBinding((ConstraintLayout) rootView, backButton,
          constraintLayout, emailTextInput, emailTextInputBackground, passwordTextInput,
          passwordTextInputBackground, progressBar, restoreButton, restoreTitleTextView,
          showPassword, titleTextView);
    }
    // Runs only after a break, with id holding the failed id. For example, a missing restoreButton
    // leaves id equal to R.id.restoreButton, and the message names that resource, ending in
    // restoreButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
