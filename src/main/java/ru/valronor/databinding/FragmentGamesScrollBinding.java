/*
 * Holds typed references to the views of the fragment_games_scroll layout, found once so callers
 * can read fields instead of repeating lookups. Either inflate overload builds the view tree and
 * hands its root to bind, or a caller passes an already inflated root to bind directly. bind looks
 * up twenty-seven child views by id in a fixed order and takes the root itself as the container.
 * It calls the private constructor only when all of them are found. The first missing id ends the
 * search with a NullPointerException, so a returned binding never holds a null field.
 */
package ru.valronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.yandex.mobile.ads.banner.BannerAdView;

import ru.valronor.R;

public final class FragmentGamesScrollBinding implements ViewBinding {
  /**
   * The root passed to bind; getRoot returns it, and container refers to the same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView GTA3Card;

  @NonNull
  public final MaterialCardView GTASA;

  @NonNull
  public final MaterialCardView WoTBlitzCard;

  /**
   * Banner ad view found under the ads_games id, like the other children; bind fails if the layout
   * lacks it.
   */
  @NonNull
  public final BannerAdView adsGames;

  /**
   * Not looked up: bind fills it by casting the root, so it is always the same FrameLayout as
   * rootView.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MaterialCardView eversummer;

  @NonNull
  public final ScrollView gamesScroll;

  @NonNull
  public final ImageView imageEversummer;

  @NonNull
  public final ImageView imageGta3;

  @NonNull
  public final ImageView imageGtasa;

  @NonNull
  public final ImageView imageTkm;

  @NonNull
  public final ImageView imageWotblitz;

  /**
   * The five linearLayout fields hold ConstraintLayout views; a view of another class under one of
   * these ids would fail the cast at its assignment in bind.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final ConstraintLayout linearLayout2;

  @NonNull
  public final ConstraintLayout linearLayout3;

  @NonNull
  public final ConstraintLayout linearLayout4;

  @NonNull
  public final ConstraintLayout linearLayout5;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final MaterialCardView materialCardView2;

  @NonNull
  public final MaterialCardView materialCardView3;

  @NonNull
  public final MaterialCardView materialCardView4;

  @NonNull
  public final MaterialCardView materialCardView5;

  @NonNull
  public final MaterialCardView tkm;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtName2;

  @NonNull
  public final TextView txtName3;

  @NonNull
  public final TextView txtName4;

  @NonNull
  public final TextView txtName5;

  /**
   * Private, so bind is the only way to get an instance; bind passes the arguments only after
   * every lookup has returned non-null, and they are stored as given.
   */
  private FragmentGamesScrollBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView GTA3Card, @NonNull MaterialCardView GTASA,
      @NonNull MaterialCardView WoTBlitzCard, @NonNull BannerAdView adsGames,
      @NonNull FrameLayout container, @NonNull MaterialCardView eversummer,
      @NonNull ScrollView gamesScroll, @NonNull ImageView imageEversummer,
      @NonNull ImageView imageGta3, @NonNull ImageView imageGtasa, @NonNull ImageView imageTkm,
      @NonNull ImageView imageWotblitz, @NonNull ConstraintLayout linearLayout,
      @NonNull ConstraintLayout linearLayout2, @NonNull ConstraintLayout linearLayout3,
      @NonNull ConstraintLayout linearLayout4, @NonNull ConstraintLayout linearLayout5,
      @NonNull MaterialCardView materialCardView, @NonNull MaterialCardView materialCardView2,
      @NonNull MaterialCardView materialCardView3, @NonNull MaterialCardView materialCardView4,
      @NonNull MaterialCardView materialCardView5, @NonNull MaterialCardView tkm,
      @NonNull TextView txtName, @NonNull TextView txtName2, @NonNull TextView txtName3,
      @NonNull TextView txtName4, @NonNull TextView txtName5) {
    this.rootView = rootView;
    this.GTA3Card = GTA3Card;
    this.GTASA = GTASA;
    this.WoTBlitzCard = WoTBlitzCard;
    this.adsGames = adsGames;
    this.container = container;
    this.eversummer = eversummer;
    this.gamesScroll = gamesScroll;
    this.imageEversummer = imageEversummer;
    this.imageGta3 = imageGta3;
    this.imageGtasa = imageGtasa;
    this.imageTkm = imageTkm;
    this.imageWotblitz = imageWotblitz;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.materialCardView = materialCardView;
    this.materialCardView2 = materialCardView2;
    this.materialCardView3 = materialCardView3;
    this.materialCardView4 = materialCardView4;
    this.materialCardView5 = materialCardView5;
    this.tkm = tkm;
    this.txtName = txtName;
    this.txtName2 = txtName2;
    this.txtName3 = txtName3;
    this.txtName4 = txtName4;
    this.txtName5 = txtName5;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root given to bind rather than doing a fresh lookup, so it stays the same view
    // for the life of the binding.
    return rootView;
  }

  @NonNull
  public static FragmentGamesScrollBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from a container and is
    // attached nowhere; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGamesScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true, so here the
    // parent only supplies layout params and the attach happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_games_scroll, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which requires a non-null parent; with a null
      // parent this call throws before bind is reached.
      parent.addView(root);
    }
    // Lookups run after any attach, so a missing view is reported only once the root is already in
    // parent.
    return bind(root);
  }

  /**
   * Works on any root, inflated here or elsewhere, if it holds all twenty-seven ids; a root that
   * has the first four ids but is not a FrameLayout fails at the container cast with a
   * ClassCastException instead of the NullPointerException below.
   */
  @NonNull
  public static FragmentGamesScrollBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.GTA3Card;
      // Each lookup sets id first, so on any break id holds the id that was being searched for;
      // findChildViewById returns null when no view under rootView carries that id, which the null
      // check catches.
      MaterialCardView GTA3Card = ViewBindings.findChildViewById(rootView, id);
      if (GTA3Card == null) {
        break missingId;
      }

      id = R.id.GTASA;
      MaterialCardView GTASA = ViewBindings.findChildViewById(rootView, id);
      if (GTASA == null) {
        break missingId;
      }

      id = R.id.WoTBlitzCard;
      MaterialCardView WoTBlitzCard = ViewBindings.findChildViewById(rootView, id);
      if (WoTBlitzCard == null) {
        break missingId;
      }

      id = R.id.ads_games;
      BannerAdView adsGames = ViewBindings.findChildViewById(rootView, id);
      if (adsGames == null) {
        break missingId;
      }

      // Sets no id, since this is a cast and not a lookup; it either succeeds or throws
      // ClassCastException, and never leaves the block by break.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.eversummer;
      MaterialCardView eversummer = ViewBindings.findChildViewById(rootView, id);
      if (eversummer == null) {
        break missingId;
      }

      id = R.id.games_scroll;
      ScrollView gamesScroll = ViewBindings.findChildViewById(rootView, id);
      if (gamesScroll == null) {
        break missingId;
      }

      id = R.id.image_eversummer;
      ImageView imageEversummer = ViewBindings.findChildViewById(rootView, id);
      if (imageEversummer == null) {
        break missingId;
      }

      id = R.id.image_gta3;
      ImageView imageGta3 = ViewBindings.findChildViewById(rootView, id);
      if (imageGta3 == null) {
        break missingId;
      }

      id = R.id.image_gtasa;
      ImageView imageGtasa = ViewBindings.findChildViewById(rootView, id);
      if (imageGtasa == null) {
        break missingId;
      }

      id = R.id.image_tkm;
      ImageView imageTkm = ViewBindings.findChildViewById(rootView, id);
      if (imageTkm == null) {
        break missingId;
      }

      id = R.id.image_wotblitz;
      ImageView imageWotblitz = ViewBindings.findChildViewById(rootView, id);
      if (imageWotblitz == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      ConstraintLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      ConstraintLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      ConstraintLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      ConstraintLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      ConstraintLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.materialCardView2;
      MaterialCardView materialCardView2 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView2 == null) {
        break missingId;
      }

      id = R.id.materialCardView3;
      MaterialCardView materialCardView3 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView3 == null) {
        break missingId;
      }

      id = R.id.materialCardView4;
      MaterialCardView materialCardView4 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView4 == null) {
        break missingId;
      }

      id = R.id.materialCardView5;
      MaterialCardView materialCardView5 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView5 == null) {
        break missingId;
      }

      id = R.id.tkm;
      MaterialCardView tkm = ViewBindings.findChildViewById(rootView, id);
      if (tkm == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_name2;
      TextView txtName2 = ViewBindings.findChildViewById(rootView, id);
      if (txtName2 == null) {
        break missingId;
      }

      id = R.id.txt_name3;
      TextView txtName3 = ViewBindings.findChildViewById(rootView, id);
      if (txtName3 == null) {
        break missingId;
      }

      id = R.id.txt_name4;
      TextView txtName4 = ViewBindings.findChildViewById(rootView, id);
      if (txtName4 == null) {
        break missingId;
      }

      id = R.id.txt_name5;
      TextView txtName5 = ViewBindings.findChildViewById(rootView, id);
      if (txtName5 == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups returned non-null; the root is cast again and
      // passed as rootView, so rootView and container end up as the same object.
      return new FragmentGamesScrollBinding((FrameLayout) rootView, GTA3Card, GTASA, WoTBlitzCard,
          adsGames, container, eversummer, gamesScroll, imageEversummer, imageGta3, imageGtasa,
          imageTkm, imageWotblitz, linearLayout, linearLayout2, linearLayout3, linearLayout4,
          linearLayout5, materialCardView, materialCardView2, materialCardView3, materialCardView4,
          materialCardView5, tkm, txtName, txtName2, txtName3, txtName4, txtName5);
    }
    // id still holds the value set just before the failing lookup. The message therefore names the
    // first missing view in lookup order, and later views are never checked. getResourceName gives
    // the full form, for example "ru.valronor:id/GTASA".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
