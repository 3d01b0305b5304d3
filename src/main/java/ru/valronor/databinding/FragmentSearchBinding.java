/*
 * Gives typed access to the search layout under a ConstraintLayout root: back and search buttons,
 * the query EditText, a progress indicator, a no-result label and the results RecyclerView. Both
 * inflate overloads create the view from fragment_search and hand it to bind, which is also the
 * entry point for a view inflated elsewhere. bind finds the six children in a fixed order and
 * stops at the first one missing, throwing a NullPointerException that names it. The holder is
 * built only when all six are found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import ru.valronor.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final TextView noResult;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final ImageButton searchButton;

  @NonNull
  public final RecyclerView searchRecyclerView;

  @NonNull
  public final EditText searchText;

  /**
   * Stores the views as given and checks nothing. bind finds them all under one root before
   * calling this.
   */
  public FragmentSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton back,
      @NonNull TextView noResult, @NonNull LinearProgressIndicator progressIndicator,
      @NonNull ImageButton searchButton, @NonNull RecyclerView searchRecyclerView,
      @NonNull EditText searchText) {
    this.rootView = rootView;
    this.back = back;
    this.noResult = noResult;
    this.progressIndicator = progressIndicator;
    this.searchButton = searchButton;
    this.searchRecyclerView = searchRecyclerView;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that match it; any adding happens
    // below when asked.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. If both back and searchText are missing, the exception names
    // back, since it is checked first.
    missingId: {
      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.noResult;
      TextView noResult = ViewBindings.findChildViewById(rootView, id);
      if (noResult == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.searchButton;
      ImageButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.searchRecyclerView;
      RecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchText;
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      return new FragmentSearchBinding((ConstraintLayout) rootView, back, noResult,
          progressIndicator, searchButton, searchRecyclerView, searchText);
    }
    // getResourceName turns the int id left by the failed step into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
