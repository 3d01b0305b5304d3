/*
 * Holds typed references to the fragment_image_slider layout's ConstraintLayout root and four
 * children: a back button, a Toolbar, a ViewPager2 and a TextView. inflate inflates the layout,
 * optionally adds it to a parent, then passes the root to bind. bind resolves each child by
 * resource id and returns an instance with every field set, or throws a NullPointerException
 * naming the first id it could not find.
 */
package ru.valronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import ru.valronor.R;

public final class FragmentImageSliderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  /**
   * Holds the Toolbar under R.id.constraintLayout; the field follows the id's name, not the view's
   * type.
   */
  @NonNull
  public final Toolbar constraintLayout;

  /**
   * Bound from R.id.image_slider; the snake_case id becomes the camelCase field name.
   */
  @NonNull
  public final ViewPager2 imageSlider;

  @NonNull
  public final TextView imageSliderNumber;

  public FragmentImageSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull Toolbar constraintLayout,
      @NonNull ViewPager2 imageSlider, @NonNull TextView imageSliderNumber) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.constraintLayout = constraintLayout;
    this.imageSlider = imageSlider;
    this.imageSliderNumber = imageSliderNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return FragmentImageSliderBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes parent only for layout params, leaving attachment to the step below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_image_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentImageSliderBinding.bind(root);
  }

  @NonNull
  public static FragmentImageSliderBinding bind(@NonNull View rootView) {
    // On a missing child, id keeps its resource id for the error message below.
    int id;
    // The order here decides which id is reported: if both image_slider and image_slider_number
    // are missing, only image_slider is named.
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

      id = R.id.image_slider;
      ViewPager2 imageSlider = ViewBindings.findChildViewById(rootView, id);
      if (imageSlider == null) {
        break missingId;
      }

      id = R.id.image_slider_number;
      TextView imageSliderNumber = ViewBindings.findChildViewById(rootView, id);
      if (imageSliderNumber == null) {
        break missingId;
      }

      // Reached only with all four children found; the root must itself be a ConstraintLayout for
      // the cast to succeed.
      return new FragmentImageSliderBinding((ConstraintLayout) rootView, backButton,
          constraintLayout, imageSlider, imageSliderNumber);
    }
    // Example: a layout lacking R.id.image_slider_number leaves id set to it here, and the message
    // ends with that id's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
