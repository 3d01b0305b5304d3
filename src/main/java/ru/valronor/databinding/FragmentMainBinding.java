/*
 * Inflates the home layout, or binds an existing root, and keeps its recycler view, nested scroll
 * view and tool bar in final fields. bind checks the three ids in order and throws on the first
 * one it cannot find. inflate always ends in bind.
 */
package ru.valronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valronor.R;
import ru.valronor.common.coreui.view.tool_bar.ToolBarView;

/**
 * Holds the views of R.layout.fragment_main (the home tab), looked up once in bind.
 */
public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView homePageRecyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ToolBarView toolBar;

  public FragmentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView homePageRecyclerView, @NonNull NestedScrollView scrollView,
      @NonNull ToolBarView toolBar) {
    this.rootView = rootView;
    this.homePageRecyclerView = homePageRecyclerView;
    this.scrollView = scrollView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only shapes layout params. addView attaches the
    // root when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the lookup that failed. For example, when only the scroll view is
    // absent, id is R.id.scrollView and the tool bar is never searched.
    missingId: {
      id = R.id.homePageRecyclerView;
      RecyclerView homePageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (homePageRecyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      ToolBarView toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new FragmentMainBinding((ConstraintLayout) rootView, homePageRecyclerView, scrollView,
          toolBar);
    }
    // The message names the id in the form "package:id/name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
