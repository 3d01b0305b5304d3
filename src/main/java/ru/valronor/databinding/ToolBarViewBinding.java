/*
 * Binds the toolbar views: a coin balance text, a card acting as the coin button, a coin image and
 * three image buttons. The layout is inflated directly into a required parent, which then serves
 * as the root. bind then finds all six children by ID in a fixed order and builds the holder only
 * when every one is present.
 */
package ru.valronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.valronor.R;

public final class ToolBarViewBinding implements ViewBinding {
  public final View rootView;

  @NonNull
  public final TextView forCoinBalance;

  @NonNull
  public final MaterialCardView forCoinButton;

  @NonNull
  public final ImageView forCoinImage;

  @NonNull
  public final ImageButton leftButton;

  @NonNull
  public final ImageButton rightButton;

  @NonNull
  public final ImageButton secondButton;

  public ToolBarViewBinding(View rootView, TextView forCoinBalance,
      MaterialCardView forCoinButton, ImageView forCoinImage,
      ImageButton leftButton, ImageButton rightButton,
      ImageButton secondButton) {
    this.rootView = rootView;
    this.forCoinBalance = forCoinBalance;
    this.forCoinButton = forCoinButton;
    this.forCoinImage = forCoinImage;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.secondButton = secondButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Two-argument inflate with a non-null parent attaches the inflated content to it, so the
    // return value is ignored.
    inflater.inflate(R.layout.tool_bar_view, parent);
    // The parent is bound as the root, so getRoot returns the caller's container.
    return bind(parent);
  }

  @NonNull
  public static ToolBarViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as forCoinBalance, forCoinButton, forCoinImage, leftButton, rightButton,
    // secondButton. Only the first missing one is reported. For example, if leftButton and
    // secondButton are both absent, id holds R.id.leftButton when the block breaks.
    missingId: {
      id = R.id.forCoinBalance;
      TextView forCoinBalance = ViewBindings.findChildViewById(rootView, id);
      if (forCoinBalance == null) {
        break missingId;
      }

      id = R.id.forCoinButton;
      MaterialCardView forCoinButton = ViewBindings.findChildViewById(rootView, id);
      if (forCoinButton == null) {
        break missingId;
      }

      id = R.id.forCoinImage;
      ImageView forCoinImage = ViewBindings.findChildViewById(rootView, id);
      if (forCoinImage == null) {
        break missingId;
      }

      id = R.id.leftButton;
      ImageButton leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.rightButton;
      ImageButton rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.secondButton;
      ImageButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // Argument order must match the constructor. The three ImageButtons share a type, so
      // swapping leftButton, rightButton or secondButton would still compile.
      return new ToolBarViewBinding(rootView, forCoinBalance, forCoinButton, forCoinImage,
          leftButton, rightButton, secondButton);
    }
    // Reached only via a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
