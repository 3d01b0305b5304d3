/*
 * Binds the fragment_main_scroll layout to ten typed fields: a banner ad view, a scroll view, two
 * recycler views, a progress bar, a warning card with its title and text, and two text views.
 * Callers get an instance from either inflate overload, which builds the view tree and passes its
 * root to bind, or by calling bind on a root they already have. bind resolves all ten ids or
 * throws, so every field of a returned binding is non-null and refers to a view found under
 * getRoot.
 */
package ru.valronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.yandex.mobile.ads.banner.BannerAdView;

import ru.valronor.R;

public final class FragmentMainScrollBinding implements ViewBinding {
  /**
   * The FrameLayout root handed to bind; all ten fields are found beneath it, and getRoot returns
   * this object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BannerAdView adsMain;

  @NonNull
  public final ScrollView mainscroll;

  @NonNull
  public final TextView newmods;

  @NonNull
  public final ProgressBar progressBarMain;

  @NonNull
  public final TextView recomend;

  /**
   * recyclerMovieList and recyclerMovieList2 are separate lookups under different ids, and bind
   * requires both to be present.
   */
  @NonNull
  public final RecyclerView recyclerMovieList;

  @NonNull
  public final RecyclerView recyclerMovieList2;

  /**
   * warningCard, warningTitle and warningText are looked up independently, so bind does not check
   * that the two text views sit inside the card.
   */
  @NonNull
  public final MaterialCardView warningCard;

  @NonNull
  public final TextView warningText;

  @NonNull
  public final TextView warningTitle;

  private FragmentMainScrollBinding(@NonNull FrameLayout rootView, @NonNull BannerAdView adsMain,
      @NonNull ScrollView mainscroll, @NonNull TextView newmods,
      @NonNull ProgressBar progressBarMain, @NonNull TextView recomend,
      @NonNull RecyclerView recyclerMovieList, @NonNull RecyclerView recyclerMovieList2,
      @NonNull MaterialCardView warningCard, @NonNull TextView warningText,
      @NonNull TextView warningTitle) {
    this.rootView = rootView;
    this.adsMain = adsMain;
    this.mainscroll = mainscroll;
    this.newmods = newmods;
    this.progressBarMain = progressBarMain;
    this.recomend = recomend;
    this.recyclerMovieList = recyclerMovieList;
    this.recyclerMovieList2 = recyclerMovieList2;
    this.warningCard = warningCard;
    this.warningText = warningText;
    this.warningTitle = warningTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainScrollBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true; the parent argument only shapes layout
    // params here.
    View root = inflater.inflate(R.layout.fragment_main_scroll, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null, before any lookup runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below, and the first null stops the search. The exception names that
   * id, for example "ru.valronor:id/ads_main" when the banner is absent.
   */
  @NonNull
  public static FragmentMainScrollBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ads_main;
      // Each id is set before its lookup so that a break leaves the searched id in place for the
      // message after the block.
      BannerAdView adsMain = ViewBindings.findChildViewById(rootView, id);
      if (adsMain == null) {
        break missingId;
      }

      id = R.id.mainscroll;
      ScrollView mainscroll = ViewBindings.findChildViewById(rootView, id);
      if (mainscroll == null) {
        break missingId;
      }

      id = R.id.newmods;
      TextView newmods = ViewBindings.findChildViewById(rootView, id);
      if (newmods == null) {
        break missingId;
      }

      id = R.id.progressBarMain;
      ProgressBar progressBarMain = ViewBindings.findChildViewById(rootView, id);
      if (progressBarMain == null) {
        break missingId;
      }

      id = R.id.recomend;
      TextView recomend = ViewBindings.findChildViewById(rootView, id);
      if (recomend == null) {
        break missingId;
      }

      id = R.id.recycler_movie_list;
      RecyclerView recyclerMovieList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMovieList == null) {
        break missingId;
      }

      id = R.id.recycler_movie_list2;
      RecyclerView recyclerMovieList2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMovieList2 == null) {
        break missingId;
      }

      id = R.id.warning_card;
      MaterialCardView warningCard = ViewBindings.findChildViewById(rootView, id);
      if (warningCard == null) {
        break missingId;
      }

      id = R.id.warning_text;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      id = R.id.warning_title;
      TextView warningTitle = ViewBindings.findChildViewById(rootView, id);
      if (warningTitle == null) {
        break missingId;
      }

      // All ten lookups succeeded; the cast of the root to FrameLayout is the last check and
      // throws ClassCastException if the layout root has another class.
      return new FragmentMainScrollBinding((FrameLayout) rootView, adsMain, mainscroll, newmods,
          progressBarMain, recomend, recyclerMovieList, recyclerMovieList2, warningCard,
          warningText, warningTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
