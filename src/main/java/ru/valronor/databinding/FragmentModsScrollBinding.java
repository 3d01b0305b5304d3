/*
 * Inflates the mods list layout, or binds an existing root, and keeps its filter button, recycler
 * view, progress indicator and tool bar. bind searches the four ids in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. inflate always goes through bind, so a
 * binding is created only when all four views are found.
 */
package ru.valronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import ru.valronor.R;
import ru.valronor.common.coreui.view.tool_bar.ToolBarView;

/**
 * Every field is final and set in the constructor, so the views stay tied to the one tree that was
 * bound.
 */
public final class FragmentModsScrollBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton filterButton;

  @NonNull
  public final RecyclerView modsScrollRecyclerView;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final ToolBarView toolBar;

  public FragmentModsScrollBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtendedFloatingActionButton filterButton,
      @NonNull RecyclerView modsScrollRecyclerView,
      @NonNull LinearProgressIndicator progressIndicator, @NonNull ToolBarView toolBar) {
    this.rootView = rootView;
    this.filterButton = filterButton;
    this.modsScrollRecyclerView = modsScrollRecyclerView;
    this.progressIndicator = progressIndicator;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModsScrollBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModsScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. When attachToParent is true, addView attaches it afterwards, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.fragment_mods_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModsScrollBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order filterButton, modsScrollRecyclerView, progressIndicator, toolBar,
    // and the first null breaks out with id set to it. A layout lacking both the indicator and the
    // tool bar therefore reports only the indicator.
    missingId: {
      id = R.id.filterButton;
      ExtendedFloatingActionButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.modsScrollRecyclerView;
      RecyclerView modsScrollRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (modsScrollRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.toolBar;
      ToolBarView toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Casting the root requires it to be a ConstraintLayout.
      return new FragmentModsScrollBinding((ConstraintLayout) rootView, filterButton,
          modsScrollRecyclerView, progressIndicator, toolBar);
    }
    // Resolved only after a failed lookup, giving "package:id/name" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
