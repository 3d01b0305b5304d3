/*
 * Holds typed references to the fragment_error_view layout's ConstraintLayout root and its three
 * children: two TextViews and a Button. inflate inflates the layout, optionally adds it to a
 * parent, and passes the root to bind. bind looks up each child by id and returns an instance only
 * when all three exist, otherwise it throws naming the first missing id.
 */
package ru.valronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valronor.R;

public final class FragmentErrorViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView errorSubTextView;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final Button tryAgainButton;

  /**
   * Assigns the views without checks; only bind ensures they were found.
   */
  public FragmentErrorViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView errorSubTextView, @NonNull TextView errorTextView,
      @NonNull Button tryAgainButton) {
    this.rootView = rootView;
    this.errorSubTextView = errorSubTextView;
    this.errorTextView = errorTextView;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return FragmentErrorViewBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching, when asked, happens next and then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentErrorViewBinding.bind(root);
  }

  @NonNull
  public static FragmentErrorViewBinding bind(@NonNull View rootView) {
    // On a missing child, id keeps its resource id for the error message below.
    int id;
    // Lookups run in field order, so if both errorTextView and tryAgainButton are missing, only
    // errorTextView is named.
    missingId: {
      id = R.id.errorSubTextView;
      TextView errorSubTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorSubTextView == null) {
        break missingId;
      }

      id = R.id.errorTextView;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.tryAgainButton;
      Button tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // The cast needs the layout root itself to be a ConstraintLayout, otherwise
      // ClassCastException is thrown.
      return new FragmentErrorViewBinding((ConstraintLayout) rootView, errorSubTextView,
          errorTextView, tryAgainButton);
    }
    // id holds the resource id whose lookup broke out, turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
