/*
 * Binds the activity_main layout. inflate builds the view tree and passes its root to bind, which
 * looks up the bottom navigation bar by ID and returns typed references or throws naming the
 * missing view. The root is held twice, as rootView and as view, because the view field is the
 * layout root itself.
 */
package ru.valronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ru.valronor.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView navigationBar;

  @NonNull
  public final ConstraintLayout view;

  public ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView navigationBar, @NonNull ConstraintLayout view) {
    this.rootView = rootView;
    this.navigationBar = navigationBar;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout params and the inflated root itself
    // is returned; when attachToParent is true it is added afterward, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to one error path, with id still holding
    // the ID that was not found.
    missingId: {
      id = R.id.navigationBar;
      BottomNavigationView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      // No lookup here; the cast throws ClassCastException if the layout root is not a
      // ConstraintLayout.
      ConstraintLayout view = (ConstraintLayout) rootView;

      return new ActivityMainBinding((ConstraintLayout) rootView, navigationBar, view);
    }
    // For example, a layout without a navigationBar child ends here, and the message carries that
    // ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
