/*
 * Binds the fragment_plugins layout, a FrameLayout root holding a RelativeLayout, a recycler view,
 * a progress bar and a scroll view, to four typed fields. inflate builds the tree and passes the
 * root to bind, which searches the four ids in order and throws on the first one that is absent,
 * so a returned binding has no null field.
 */
package ru.valronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valronor.R;

public final class FragmentPluginsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * LinearLay holds a RelativeLayout, as its lookup type fixes; a view of another class under that
   * id fails the cast inside bind.
   */
  @NonNull
  public final RelativeLayout LinearLay;

  @NonNull
  public final RecyclerView pluginsRecycler;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scroll;

  private FragmentPluginsBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout LinearLay,
      @NonNull RecyclerView pluginsRecycler, @NonNull ProgressBar progressBar,
      @NonNull ScrollView scroll) {
    this.rootView = rootView;
    this.LinearLay = LinearLay;
    this.pluginsRecycler = pluginsRecycler;
    this.progressBar = progressBar;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPluginsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPluginsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the attach, when asked for, happens just below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_plugins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPluginsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.LinearLay;
      RelativeLayout LinearLay = ViewBindings.findChildViewById(rootView, id);
      if (LinearLay == null) {
        break missingId;
      }

      id = R.id.plugins_recycler;
      RecyclerView pluginsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pluginsRecycler == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // Reached only after all four lookups return views; rootView must also be a FrameLayout, or
      // the cast throws.
      return new FragmentPluginsBinding((FrameLayout) rootView, LinearLay, pluginsRecycler,
          progressBar, scroll);
    }
    // For example, if plugins_recycler is missing the message ends with
    // "ru.valronor:id/plugins_recycler", and progressBar and scroll are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
