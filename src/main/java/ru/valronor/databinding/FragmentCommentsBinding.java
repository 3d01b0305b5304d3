/*
 * Holds typed references to the root and fourteen child views of the fragment_comments layout, so
 * callers reach each view through a field instead of a lookup. An instance comes from inflate,
 * which inflates the layout and hands its root to bind, or from bind on a root inflated elsewhere.
 * bind resolves every child by resource id and either returns a fully populated instance or
 * throws, so an instance built that way has no null fields. getRoot exposes the ConstraintLayout
 * under which all children were found.
 */
package ru.valronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.loadingindicator.LoadingIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import ru.valronor.R;

public final class FragmentCommentsBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to ConstraintLayout, so a root of any other type
   * fails with ClassCastException before an instance exists.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final FrameLayout commentInputContainer;

  @NonNull
  public final LinearProgressIndicator commentProgressIndicator;

  @NonNull
  public final LoadingIndicator commentSendProgressIndicator;

  @NonNull
  public final EditText commentTextInput;

  @NonNull
  public final ConstraintLayout commentTextInputBackground;

  @NonNull
  public final RecyclerView commentsRecyclerView;

  /**
   * Holds the Toolbar found under R.id.constraintLayout; the field takes the id's name, not the
   * view's type.
   */
  @NonNull
  public final Toolbar constraintLayout;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final TextView noAccountNotification;

  @NonNull
  public final FrameLayout replyCommentName;

  @NonNull
  public final TextView replyCommentNameText;

  @NonNull
  public final ImageButton sendButton;

  @NonNull
  public final TextView titleTextView;

  /**
   * Stores the views as given without checks; only bind guarantees each one was found, so a direct
   * caller must supply non-null views itself.
   */
  public FragmentCommentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull FrameLayout commentInputContainer,
      @NonNull LinearProgressIndicator commentProgressIndicator,
      @NonNull LoadingIndicator commentSendProgressIndicator, @NonNull EditText commentTextInput,
      @NonNull ConstraintLayout commentTextInputBackground,
      @NonNull RecyclerView commentsRecyclerView, @NonNull Toolbar constraintLayout,
      @NonNull MaterialButton loginButton, @NonNull TextView noAccountNotification,
      @NonNull FrameLayout replyCommentName, @NonNull TextView replyCommentNameText,
      @NonNull ImageButton sendButton, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.commentInputContainer = commentInputContainer;
    this.commentProgressIndicator = commentProgressIndicator;
    this.commentSendProgressIndicator = commentSendProgressIndicator;
    this.commentTextInput = commentTextInput;
    this.commentTextInputBackground = commentTextInputBackground;
    this.commentsRecyclerView = commentsRecyclerView;
    this.constraintLayout = constraintLayout;
    this.loginButton = loginButton;
    this.noAccountNotification = noAccountNotification;
    this.replyCommentName = replyCommentName;
    this.replyCommentNameText = replyCommentNameText;
    this.sendButton = sendButton;
    this.titleTextView = titleTextView;
  }

  /**
   * Returns the same object stored as rootView, narrowing the ViewBinding return type to
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent-derived layout params and stays detached until the
   * caller adds it somewhere.
   */
  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return FragmentCommentsBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_comments, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException;
    // the children are still looked up from root.
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentCommentsBinding.bind(root);
  }

  @NonNull
  public static FragmentCommentsBinding bind(@NonNull View rootView) {
    // On a missing child, id keeps its resource id for the error message below.
    int id;
    // Each lookup sets id first and breaks out on null, so with several views missing only the
    // first in this fixed order is reported.
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.commentInputContainer;
      FrameLayout commentInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentInputContainer == null) {
        break missingId;
      }

      id = R.id.commentProgressIndicator;
      LinearProgressIndicator commentProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (commentProgressIndicator == null) {
        break missingId;
      }

      id = R.id.commentSendProgressIndicator;
      LoadingIndicator commentSendProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (commentSendProgressIndicator == null) {
        break missingId;
      }

      id = R.id.commentTextInput;
      EditText commentTextInput = ViewBindings.findChildViewById(rootView, id);
      if (commentTextInput == null) {
        break missingId;
      }

      id = R.id.commentTextInputBackground;
      ConstraintLayout commentTextInputBackground = ViewBindings.findChildViewById(rootView, id);
      if (commentTextInputBackground == null) {
        break missingId;
      }

      id = R.id.commentsRecyclerView;
      RecyclerView commentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (commentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      Toolbar constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.loginButton;
      MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.noAccountNotification;
      TextView noAccountNotification = ViewBindings.findChildViewById(rootView, id);
      if (noAccountNotification == null) {
        break missingId;
      }

      id = R.id.replyCommentName;
      FrameLayout replyCommentName = ViewBindings.findChildViewById(rootView, id);
      if (replyCommentName == null) {
        break missingId;
      }

      id = R.id.replyCommentNameText;
      TextView replyCommentNameText = ViewBindings.findChildViewById(rootView, id);
      if (replyCommentNameText == null) {
        break missingId;
      }

      id = R.id.sendButton;
      ImageButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded.
      return new FragmentCommentsBinding((ConstraintLayout) rootView, backButton,
          commentInputContainer, commentProgressIndicator, commentSendProgressIndicator,
          commentTextInput, commentTextInputBackground, commentsRecyclerView, constraintLayout,
          loginButton, noAccountNotification, replyCommentName, replyCommentNameText, sendButton,
          titleTextView);
    }
    // Example: if backButton is found but commentInputContainer is not, id still holds
    // R.id.commentInputContainer here and the message ends with that id's full package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
