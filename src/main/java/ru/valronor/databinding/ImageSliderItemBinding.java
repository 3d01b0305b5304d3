/*
 * Gives typed access to one image slider item: a ZoomableViewContainer root and the ImageView
 * inside it. bind serves both inflate overloads and also takes views inflated elsewhere. It uses
 * the root itself as the container and looks up only the image by id. The constructor is private,
 * so bind is the only way to get a holder.
 */
package ru.valronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valronor.R;
import ru.valronor.common.coreui.view.zoomableviewcontaner.ZoomableViewContainer;

/**
 * Holds the views of R.layout.image_slider_item: the zoomable container and its image.
 */
public final class ImageSliderItemBinding implements ViewBinding {
  /**
   * Private here, unlike the other fields; callers reach it through getRoot.
   */
  @NonNull
  private final ZoomableViewContainer rootView;

  @NonNull
  public final ZoomableViewContainer imageSliderItemContainer;

  @NonNull
  public final ImageView imageSliderItemImage;

  private ImageSliderItemBinding(@NonNull ZoomableViewContainer rootView,
      @NonNull ZoomableViewContainer imageSliderItemContainer,
      @NonNull ImageView imageSliderItemImage) {
    this.rootView = rootView;
    this.imageSliderItemContainer = imageSliderItemContainer;
    this.imageSliderItemImage = imageSliderItemImage;
  }

  @Override
  @NonNull
  public ZoomableViewContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageSliderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageSliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_slider_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageSliderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root view itself, not a child, so it needs no lookup and cannot be
      // missing. A root of another type fails this cast with ClassCastException.
      ZoomableViewContainer imageSliderItemContainer = (ZoomableViewContainer) rootView;

      id = R.id.imageSliderItemImage;
      ImageView imageSliderItemImage = ViewBindings.findChildViewById(rootView, id);
      if (imageSliderItemImage == null) {
        break missingId;
      }

      // The root and imageSliderItemContainer are the same object, passed in twice.
      return new ImageSliderItemBinding((ZoomableViewContainer) rootView, imageSliderItemContainer,
          imageSliderItemImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
