/*
 * Holds typed references to the views of the fragment_registration layout, whose root is a
 * ConstraintLayout. Either inflate overload inflates that layout and hands the root to bind, or a
 * caller passes an inflated root to bind directly. bind looks up the views one id at a time and
 * returns a holder only if every lookup succeeds. Otherwise it throws, naming the first id that
 * found nothing.
 */
package ru.valronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.loadingindicator.LoadingIndicator;

import ru.valronor.R;

public final class FragmentRegistrationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  /**
   * Declared as Toolbar, so the view carrying the id constraintLayout in the layout must be a
   * Toolbar for bind to succeed.
   */
  @NonNull
  public final Toolbar constraintLayout;

  @NonNull
  public final EditText emailNameTextInput;

  @NonNull
  public final ConstraintLayout emailTextInputBackground;

  @NonNull
  public final EditText loginTextInput;

  @NonNull
  public final ConstraintLayout loginTextInputBackground;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final EditText passwordTextInput;

  @NonNull
  public final ConstraintLayout passwordTextInputBackground;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final MaterialCheckBox privacyCheckBox;

  @NonNull
  public final LoadingIndicator progressBar;

  @NonNull
  public final MaterialButton registerButton;

  @NonNull
  public final ImageButton showPassword;

  @NonNull
  public final TextView titleTextView;

  /**
   * Assigns the 16 references without checking them; going through bind is what ensures that none
   * is null.
   */
  public FragmentRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull Toolbar constraintLayout,
      @NonNull EditText emailNameTextInput, @NonNull ConstraintLayout emailTextInputBackground,
      @NonNull EditText loginTextInput, @NonNull ConstraintLayout loginTextInputBackground,
      @NonNull ImageView logo, @NonNull EditText passwordTextInput,
      @NonNull ConstraintLayout passwordTextInputBackground, @NonNull TextView privacy,
      @NonNull MaterialCheckBox privacyCheckBox, @NonNull LoadingIndicator progressBar,
      @NonNull MaterialButton registerButton, @NonNull ImageButton showPassword,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.constraintLayout = constraintLayout;
    this.emailNameTextInput = emailNameTextInput;
    this.emailTextInputBackground = emailTextInputBackground;
    this.loginTextInput = loginTextInput;
    this.loginTextInputBackground = loginTextInputBackground;
    this.logo = logo;
    this.passwordTextInput = passwordTextInput;
    this.passwordTextInputBackground = passwordTextInputBackground;
    this.privacy = privacy;
    this.privacyCheckBox = privacyCheckBox;
    this.progressBar = progressBar;
    this.registerButton = registerButton;
    this.showPassword = showPassword;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no container-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is forced to false so the inflater returns the layout root itself; attaching, if
    // requested, happens separately on the next lines.
    View root = inflater.inflate(R.layout.fragment_registration, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a failure can name the missing view.
    int id;
    // Breaking out of this block skips the return and leads to the exception below.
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

      id = R.id.emailNameTextInput;
      EditText emailNameTextInput = ViewBindings.findChildViewById(rootView, id);
      if (emailNameTextInput == null) {
        break missingId;
      }

      id = R.id.emailTextInputBackground;
      ConstraintLayout emailTextInputBackground = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInputBackground == null) {
        break missingId;
      }

      id = R.id.loginTextInput;
      EditText loginTextInput = ViewBindings.findChildViewById(rootView, id);
      if (loginTextInput == null) {
        break missingId;
      }

      id = R.id.loginTextInputBackground;
      ConstraintLayout loginTextInputBackground = ViewBindings.findChildViewById(rootView, id);
      if (loginTextInputBackground == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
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

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.privacyCheckBox;
      MaterialCheckBox privacyCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (privacyCheckBox == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LoadingIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.registerButton;
      MaterialButton registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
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

      // The root is cast only here, so a root that is not a ConstraintLayout passes every lookup
      // and then fails at this cast with ClassCastException.
      return new FragmentRegistrationBinding((ConstraintLayout) rootView, backButton,
          constraintLayout, emailNameTextInput, emailTextInputBackground, loginTextInput,
          loginTextInputBackground, logo, passwordTextInput, passwordTextInputBackground, privacy,
          privacyCheckBox, progressBar, registerButton, showPassword, titleTextView);
    }
    // If registerButton is missing, every earlier lookup has succeeded and id still holds
    // R.id.registerButton. The thrown message then ends with that id's resource name, whose entry
    // part is registerButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
