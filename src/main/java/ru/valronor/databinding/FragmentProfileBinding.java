/*
 * Gives typed, non-null references to the views of the fragment_profile layout, so callers reach
 * them as fields instead of repeated id lookups. A caller either inflates the layout through one
 * of the inflate overloads, which end in bind, or passes an already inflated root straight to
 * bind. bind looks up each required id in a fixed order and builds the holder only when every one
 * is found. The first missing id stops the search and is reported by its resource name. The root
 * must be a CoordinatorLayout, because bind casts it to that type for both rootView and view.
 */
package ru.valronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;

import ru.valronor.R;

/**
 * Every field is final and set once in the constructor, so one instance stays tied to one inflated
 * root; inflating the layout again needs a new binding.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Top of the bound hierarchy and the value getRoot returns; when built through bind it is the
   * same object as the view field.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ConstraintLayout containerConstraintLayout;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView descriptionTitleTextView;

  @NonNull
  public final ImageButton editProfileButton;

  @NonNull
  public final TextView firstNameTextView;

  @NonNull
  public final TextView firstNameTitleTextView;

  @NonNull
  public final ImageButton logoutButton;

  @NonNull
  public final ShapeableImageView mainImageView;

  @NonNull
  public final LinearLayout roles;

  @NonNull
  public final HorizontalScrollView rolesScroll;

  @NonNull
  public final TextView secondNameTextView;

  @NonNull
  public final TextView secondNameTitleTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ShapeableImageView userAvatar;

  @NonNull
  public final TextView userDisplayName;

  /**
   * Holds the root itself, cast from the argument of bind rather than found by id, so it refers to
   * the same object as rootView.
   */
  @NonNull
  public final CoordinatorLayout view;

  @NonNull
  public final TextView websiteTextView;

  @NonNull
  public final TextView websiteTitleTextView;

  public FragmentProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageButton backButton,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ConstraintLayout containerConstraintLayout,
      @NonNull TextView descriptionTextView, @NonNull TextView descriptionTitleTextView,
      @NonNull ImageButton editProfileButton, @NonNull TextView firstNameTextView,
      @NonNull TextView firstNameTitleTextView, @NonNull ImageButton logoutButton,
      @NonNull ShapeableImageView mainImageView, @NonNull LinearLayout roles,
      @NonNull HorizontalScrollView rolesScroll, @NonNull TextView secondNameTextView,
      @NonNull TextView secondNameTitleTextView, @NonNull TextView titleTextView,
      @NonNull Toolbar toolbar, @NonNull ShapeableImageView userAvatar,
      @NonNull TextView userDisplayName, @NonNull CoordinatorLayout view,
      @NonNull TextView websiteTextView, @NonNull TextView websiteTitleTextView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.containerConstraintLayout = containerConstraintLayout;
    this.descriptionTextView = descriptionTextView;
    this.descriptionTitleTextView = descriptionTitleTextView;
    this.editProfileButton = editProfileButton;
    this.firstNameTextView = firstNameTextView;
    this.firstNameTitleTextView = firstNameTitleTextView;
    this.logoutButton = logoutButton;
    this.mainImageView = mainImageView;
    this.roles = roles;
    this.rolesScroll = rolesScroll;
    this.secondNameTextView = secondNameTextView;
    this.secondNameTitleTextView = secondNameTitleTextView;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
    this.userAvatar = userAvatar;
    this.userDisplayName = userDisplayName;
    this.view = view;
    this.websiteTextView = websiteTextView;
    this.websiteTitleTextView = websiteTitleTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always passed as false, so the inflater returns the layout's own root rather
    // than the parent; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a failure can name the missing view.
    int id;
    // A break from this block skips the return inside it and falls through to the exception below;
    // the only normal exit is that return.
    missingId: {
      id = R.id.appBarLayout;
      // The lookup returns null when nothing carries the id. A view of the wrong type throws
      // ClassCastException at this assignment instead of reaching the missing-view message.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.containerConstraintLayout;
      ConstraintLayout containerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerConstraintLayout == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTitleTextView;
      TextView descriptionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitleTextView == null) {
        break missingId;
      }

      id = R.id.editProfileButton;
      ImageButton editProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (editProfileButton == null) {
        break missingId;
      }

      id = R.id.firstNameTextView;
      TextView firstNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstNameTextView == null) {
        break missingId;
      }

      id = R.id.firstNameTitleTextView;
      TextView firstNameTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstNameTitleTextView == null) {
        break missingId;
      }

      id = R.id.logoutButton;
      ImageButton logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.mainImageView;
      ShapeableImageView mainImageView = ViewBindings.findChildViewById(rootView, id);
      if (mainImageView == null) {
        break missingId;
      }

      id = R.id.roles;
      LinearLayout roles = ViewBindings.findChildViewById(rootView, id);
      if (roles == null) {
        break missingId;
      }

      id = R.id.rolesScroll;
      HorizontalScrollView rolesScroll = ViewBindings.findChildViewById(rootView, id);
      if (rolesScroll == null) {
        break missingId;
      }

      id = R.id.secondNameTextView;
      TextView secondNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondNameTextView == null) {
        break missingId;
      }

      id = R.id.secondNameTitleTextView;
      TextView secondNameTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondNameTitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      ShapeableImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.userDisplayName;
      TextView userDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (userDisplayName == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, and id is not updated. If the root is not a
      // CoordinatorLayout, this line throws ClassCastException, not the missing-view error.
      CoordinatorLayout view = (CoordinatorLayout) rootView;

      id = R.id.websiteTextView;
      TextView websiteTextView = ViewBindings.findChildViewById(rootView, id);
      if (websiteTextView == null) {
        break missingId;
      }

      id = R.id.websiteTitleTextView;
      TextView websiteTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (websiteTitleTextView == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as view.
      return new FragmentProfileBinding((CoordinatorLayout) rootView, appBarLayout, backButton,
          collapsingToolbarLayout, containerConstraintLayout, descriptionTextView,
          descriptionTitleTextView, editProfileButton, firstNameTextView, firstNameTitleTextView,
          logoutButton, mainImageView, roles, rolesScroll, secondNameTextView,
          secondNameTitleTextView, titleTextView, toolbar, userAvatar, userDisplayName, view,
          websiteTextView, websiteTitleTextView);
    }
    // This is reached only after a break, when id still holds the id whose lookup returned null.
    // For example, if userAvatar is absent, every earlier lookup succeeds, id equals
    // R.id.userAvatar, and the message ends with that id's full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Because the lookups run in a fixed order, only the first absent view is named, even if
    // several are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
