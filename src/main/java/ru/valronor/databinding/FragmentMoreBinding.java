/*
 * Inflates the More layout, or binds an existing root, into a binding whose root is private and
 * read through getRoot. The constructor is private, so only the static inflate and bind methods
 * can build one.
 */
package ru.valronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valronor.R;
import ru.valronor.common.coreui.view.tool_bar.ToolBarView;

/**
 * Binding for the More tab: the main tool bar above the list of items.
 */
public final class FragmentMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView moreRecyclerView;

  @NonNull
  public final ToolBarView toolBar;

  private FragmentMoreBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView moreRecyclerView, @NonNull ToolBarView toolBar) {
    this.rootView = rootView;
    this.moreRecyclerView = moreRecyclerView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // The two lookups are nested instead of using a labeled block. moreRecyclerView is checked
    // first, and toolBar is searched only if it was found, so id ends on whichever lookup returned
    // null.
    int id = R.id.moreRecyclerView;
    RecyclerView moreRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (moreRecyclerView != null) {
      id = R.id.toolBar;
      ToolBarView toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar != null) {
        // The root must be a LinearLayout, or this cast throws.
        return new FragmentMoreBinding((LinearLayout) rootView, moreRecyclerView, toolBar);
      }
    }
    // Reached only when a lookup returned null. For example, a layout with no toolBar gives a
    // message ending in "id/toolBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
