/*
 * Holds typed references to the fragment_games layout's ConstraintLayout root, its RecyclerView,
 * its LoadingIndicator and a ToolBarView from the app's common UI module. inflate inflates the
 * layout, optionally adds it to a parent, and hands the root to bind. bind resolves the three
 * children by id and returns an instance only when all are present, otherwise it throws with the
 * missing id's resource name.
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

import com.google.android.material.loadingindicator.LoadingIndicator;

import ru.valronor.R;
import ru.valronor.common.coreui.view.tool_bar.ToolBarView;

public final class FragmentGamesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView gamesRecyclerView;

  @NonNull
  public final LoadingIndicator progressBar;

  /**
   * Typed as the app's own ToolBarView; the view under R.id.toolBar must have that type for this
   * field to hold it.
   */
  @NonNull
  public final ToolBarView toolBar;

  public FragmentGamesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView gamesRecyclerView, @NonNull LoadingIndicator progressBar,
      @NonNull ToolBarView toolBar) {
    this.rootView = rootView;
    this.gamesRecyclerView = gamesRecyclerView;
    this.progressBar = progressBar;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return FragmentGamesBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens in the next step when requested and
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentGamesBinding.bind(root);
  }

  @NonNull
  public static FragmentGamesBinding bind(@NonNull View rootView) {
    // On a missing child, id keeps its resource id for the error message below.
    int id;
    // Lookups go gamesRecyclerView, progressBar, toolBar; the first one not found ends the block
    // and is the one reported.
    missingId: {
      id = R.id.gamesRecyclerView;
      RecyclerView gamesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gamesRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LoadingIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolBar;
      ToolBarView toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The cast makes a root of any type other than ConstraintLayout fail with
      // ClassCastException.
      return new FragmentGamesBinding((ConstraintLayout) rootView, gamesRecyclerView, progressBar,
          toolBar);
    }
    // Turns the id left by the failed lookup into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
