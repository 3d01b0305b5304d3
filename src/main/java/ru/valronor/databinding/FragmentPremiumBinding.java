/*
 * Inflates the premium layout, or binds an existing root, and keeps its back button, status text
 * and recycler view. inflate takes a LayoutInflater, an optional parent and an attach flag, and
 * always returns through bind. bind throws on the first id it cannot find.
 */
package ru.valronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valronor.R;

/**
 * Holds the views of R.layout.fragment_premium, looked up once in bind.
 */
public final class FragmentPremiumBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView premStatus;

  @NonNull
  public final RecyclerView premiumRecyclerView;

  public FragmentPremiumBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backButton,
      @NonNull TextView premStatus, @NonNull RecyclerView premiumRecyclerView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.premStatus = premStatus;
    this.premiumRecyclerView = premiumRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a given parent only provides layout params. If attachToParent
    // is true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.fragment_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentPremiumBinding.bind(root);
  }

  @NonNull
  public static FragmentPremiumBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order backButton, premStatus, premiumRecyclerView. A break leaves id at
    // the failing one, for example R.id.premStatus, and skips the return.
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.premStatus;
      TextView premStatus = ViewBindings.findChildViewById(rootView, id);
      if (premStatus == null) {
        break missingId;
      }

      id = R.id.premiumRecyclerView;
      RecyclerView premiumRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (premiumRecyclerView == null) {
        break missingId;
      }

      // Reached only with all three views found, and the root must be a ConstraintLayout for the
      // cast.
      return new FragmentPremiumBinding((ConstraintLayout) rootView, backButton, premStatus,
          premiumRecyclerView);
    }
    // getResourceName turns the failing id into "package:id/name" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
