/*
 * Gives typed, final references to the views of the favorites_item layout, so callers need no
 * per-view findViewById. Both inflate calls build the layout and hand its root to bind. bind looks
 * up nine required children by id in a fixed order and builds the holder only when every one was
 * found; otherwise it throws a NullPointerException naming the first absent id. Instances come
 * only from bind, because the constructor is private.
 */
package ru.valronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.yandex.mobile.ads.banner.BannerAdView;

import ru.valronor.R;

public final class FavoritesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout TextLinear;

  @NonNull
  public final BannerAdView adsMain;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final ImageButton delete;

  @NonNull
  public final ConstraintLayout modLay;

  @NonNull
  public final ImageView postIMG;

  @NonNull
  public final TextView postName;

  @NonNull
  public final TextView postText;

  private FavoritesItemBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout TextLinear,
      @NonNull BannerAdView adsMain, @NonNull MaterialCardView cardView,
      @NonNull CardView cardView2, @NonNull ImageButton delete, @NonNull ConstraintLayout modLay,
      @NonNull ImageView postIMG, @NonNull TextView postName, @NonNull TextView postText) {
    this.rootView = rootView;
    this.TextLinear = TextLinear;
    this.adsMain = adsMain;
    this.cardView = cardView;
    this.cardView2 = cardView2;
    this.delete = delete;
    this.modLay = modLay;
    this.postIMG = postIMG;
    this.postName = postName;
    this.postText = postText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoritesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and its layout_ attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoritesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, since it would then return the parent instead of the
    // layout root. Attaching is done by hand afterwards, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.favorites_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoritesItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id on the first missing view.
    // For example, with TextLinear present but ads_main absent, id holds R.id.ads_main when
    // control reaches the throw.
    missingId: {
      id = R.id.TextLinear;
      LinearLayout TextLinear = ViewBindings.findChildViewById(rootView, id);
      if (TextLinear == null) {
        break missingId;
      }

      id = R.id.ads_main;
      BannerAdView adsMain = ViewBindings.findChildViewById(rootView, id);
      if (adsMain == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.mod_lay;
      ConstraintLayout modLay = ViewBindings.findChildViewById(rootView, id);
      if (modLay == null) {
        break missingId;
      }

      id = R.id.postIMG;
      ImageView postIMG = ViewBindings.findChildViewById(rootView, id);
      if (postIMG == null) {
        break missingId;
      }

      id = R.id.post_name;
      TextView postName = ViewBindings.findChildViewById(rootView, id);
      if (postName == null) {
        break missingId;
      }

      id = R.id.post_text;
      TextView postText = ViewBindings.findChildViewById(rootView, id);
      if (postText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new FavoritesItemBinding((ConstraintLayout) rootView, TextLinear, adsMain, cardView,
          cardView2, delete, modLay, postIMG, postName, postText);
    }
    // Turns the numeric id into its full resource name for the message; only reached through a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
