/*
 * Holds typed references to the ConstraintLayout root and nine child views of the
 * fragment_favorites layout, among them a RecyclerView, an empty-state icon and text, a button,
 * and two progress indicators. inflate inflates the layout, optionally attaches it to a parent,
 * and always ends in bind. bind finds every child by resource id and either builds an instance
 * with all fields set or throws a NullPointerException naming the first id not found. getRoot
 * returns the root the children were found under.
 */
package ru.valronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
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

public final class FragmentFavoritesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  /**
   * Holds the Toolbar found under R.id.constraintLayout; the field is named after the id, not the
   * type.
   */
  @NonNull
  public final Toolbar constraintLayout;

  @NonNull
  public final MaterialButton fineButton;

  @NonNull
  public final RecyclerView modsScrollRecyclerView;

  @NonNull
  public final ImageView noFavoritesIcon;

  @NonNull
  public final TextView noFavoritesTextView;

  /**
   * Holds the LoadingIndicator under R.id.progressBar, distinct from the LinearProgressIndicator
   * in progressIndicator.
   */
  @NonNull
  public final LoadingIndicator progressBar;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final TextView titleTextView;

  /**
   * Only assigns fields; the non-null guarantee comes from bind, so a direct caller must pass
   * found views.
   */
  public FragmentFavoritesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull Toolbar constraintLayout,
      @NonNull MaterialButton fineButton, @NonNull RecyclerView modsScrollRecyclerView,
      @NonNull ImageView noFavoritesIcon, @NonNull TextView noFavoritesTextView,
      @NonNull LoadingIndicator progressBar, @NonNull LinearProgressIndicator progressIndicator,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.constraintLayout = constraintLayout;
    this.fineButton = fineButton;
    this.modsScrollRecyclerView = modsScrollRecyclerView;
    this.noFavoritesIcon = noFavoritesIcon;
    this.noFavoritesTextView = noFavoritesTextView;
    this.progressBar = progressBar;
    this.progressIndicator = progressIndicator;
    this.titleTextView = titleTextView;
  }

  /**
   * Returns rootView itself, with the return type narrowed from View to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent-derived layout params and is left
    // detached.
    return FragmentFavoritesBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params because attachment is passed as false;
    // adding to parent is handled below.
    View root = inflater.inflate(R.layout.fragment_favorites, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentFavoritesBinding.bind(root);
  }

  @NonNull
  public static FragmentFavoritesBinding bind(@NonNull View rootView) {
    // On a missing child, id keeps its resource id for the error message below.
    int id;
    // Every step assigns id before the lookup, so a break leaves id naming exactly the view that
    // was missing; the fixed order decides which one is reported when several are absent.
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

      id = R.id.fineButton;
      MaterialButton fineButton = ViewBindings.findChildViewById(rootView, id);
      if (fineButton == null) {
        break missingId;
      }

      id = R.id.modsScrollRecyclerView;
      RecyclerView modsScrollRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (modsScrollRecyclerView == null) {
        break missingId;
      }

      id = R.id.noFavoritesIcon;
      ImageView noFavoritesIcon = ViewBindings.findChildViewById(rootView, id);
      if (noFavoritesIcon == null) {
        break missingId;
      }

      id = R.id.noFavoritesTextView;
      TextView noFavoritesTextView = ViewBindings.findChildViewById(rootView, id);
      if (noFavoritesTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LoadingIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast requires the inflated root to be a
      // ConstraintLayout.
      return new FragmentFavoritesBinding((ConstraintLayout) rootView, backButton, constraintLayout,
          fineButton, modsScrollRecyclerView, noFavoritesIcon, noFavoritesTextView, progressBar,
          progressIndicator, titleTextView);
    }
    // Example: if the first four children exist but noFavoritesIcon does not, id is
    // R.id.noFavoritesIcon and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
