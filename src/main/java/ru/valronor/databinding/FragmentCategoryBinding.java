/*
 * Binds the fragment_category layout to one immutable object with a field per required view:
 * seventeen Chip fields, three MaterialButton fields, and containers such as a RecyclerView, a
 * ProgressBar and two scroll views. Both inflate overloads create the layout and pass its root to
 * bind. bind looks up all twenty-seven children in a fixed order and calls the private constructor
 * only if none is null. The first missing id aborts with a NullPointerException carrying that id's
 * resource name. The fields are public and final, so callers read views straight from the
 * instance.
 */
package ru.valronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;

import ru.valronor.R;

public final class FragmentCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Chip Modpacks;

  @NonNull
  public final Chip Sounds;

  @NonNull
  public final Chip all;

  @NonNull
  public final LinearLayout bottomLay;

  @NonNull
  public final MaterialButton buttonBefore;

  @NonNull
  public final MaterialButton buttonNext;

  @NonNull
  public final MaterialButton buttonThis;

  @NonNull
  public final HorizontalScrollView catsScroll;

  @NonNull
  public final Chip com;

  @NonNull
  public final ConstraintLayout empty;

  @NonNull
  public final Chip hangar;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final Chip interf;

  @NonNull
  public final Chip joy;

  @NonNull
  public final Chip loadscr;

  @NonNull
  public final Chip map;

  @NonNull
  public final Chip obves;

  @NonNull
  public final Chip optim;

  @NonNull
  public final Chip other;

  @NonNull
  public final Chip pop;

  @NonNull
  public final ProgressBar progressBarCat;

  @NonNull
  public final RecyclerView recyclerwotblitz;

  @NonNull
  public final Chip remod;

  @NonNull
  public final Chip scopes;

  @NonNull
  public final Chip sixSense;

  @NonNull
  public final Chip skin;

  @NonNull
  public final ScrollView wotblitzScroll;

  /**
   * Receives views that bind has already checked for null, in field order. Adding a view means
   * changing the field list, this signature, a lookup in bind and the constructor call together,
   * or the arguments shift out of place.
   */
  private FragmentCategoryBinding(@NonNull FrameLayout rootView, @NonNull Chip Modpacks,
      @NonNull Chip Sounds, @NonNull Chip all, @NonNull LinearLayout bottomLay,
      @NonNull MaterialButton buttonBefore, @NonNull MaterialButton buttonNext,
      @NonNull MaterialButton buttonThis, @NonNull HorizontalScrollView catsScroll,
      @NonNull Chip com, @NonNull ConstraintLayout empty, @NonNull Chip hangar,
      @NonNull ImageView imageView4, @NonNull Chip interf, @NonNull Chip joy,
      @NonNull Chip loadscr, @NonNull Chip map, @NonNull Chip obves, @NonNull Chip optim,
      @NonNull Chip other, @NonNull Chip pop, @NonNull ProgressBar progressBarCat,
      @NonNull RecyclerView recyclerwotblitz, @NonNull Chip remod, @NonNull Chip scopes,
      @NonNull Chip sixSense, @NonNull Chip skin, @NonNull ScrollView wotblitzScroll) {
    this.rootView = rootView;
    this.Modpacks = Modpacks;
    this.Sounds = Sounds;
    this.all = all;
    this.bottomLay = bottomLay;
    this.buttonBefore = buttonBefore;
    this.buttonNext = buttonNext;
    this.buttonThis = buttonThis;
    this.catsScroll = catsScroll;
    this.com = com;
    this.empty = empty;
    this.hangar = hangar;
    this.imageView4 = imageView4;
    this.interf = interf;
    this.joy = joy;
    this.loadscr = loadscr;
    this.map = map;
    this.obves = obves;
    this.optim = optim;
    this.other = other;
    this.pop = pop;
    this.progressBarCat = progressBarCat;
    this.recyclerwotblitz = recyclerwotblitz;
    this.remod = remod;
    this.scopes = scopes;
    this.sixSense = sixSense;
    this.skin = skin;
    this.wotblitzScroll = wotblitzScroll;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment, so the root comes back detached and
    // its layout_ attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, which would then return the parent rather
    // than the FrameLayout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    // When attachToParent is true, a null parent makes addView throw a NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first and breaks out on null, leaving id on the first absent view. For
    // example, if every view before progressBarCat exists but progressBarCat does not, id still
    // holds R.id.progressBarCat at the break, and the message names that id even if later views
    // are missing too.
    missingId: {
      id = R.id.Modpacks;
      Chip Modpacks = ViewBindings.findChildViewById(rootView, id);
      if (Modpacks == null) {
        break missingId;
      }

      id = R.id.Sounds;
      Chip Sounds = ViewBindings.findChildViewById(rootView, id);
      if (Sounds == null) {
        break missingId;
      }

      id = R.id.all;
      Chip all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.bottomLay;
      LinearLayout bottomLay = ViewBindings.findChildViewById(rootView, id);
      if (bottomLay == null) {
        break missingId;
      }

      id = R.id.buttonBefore;
      MaterialButton buttonBefore = ViewBindings.findChildViewById(rootView, id);
      if (buttonBefore == null) {
        break missingId;
      }

      id = R.id.buttonNext;
      MaterialButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.buttonThis;
      MaterialButton buttonThis = ViewBindings.findChildViewById(rootView, id);
      if (buttonThis == null) {
        break missingId;
      }

      id = R.id.cats_scroll;
      HorizontalScrollView catsScroll = ViewBindings.findChildViewById(rootView, id);
      if (catsScroll == null) {
        break missingId;
      }

      id = R.id.com;
      Chip com = ViewBindings.findChildViewById(rootView, id);
      if (com == null) {
        break missingId;
      }

      id = R.id.empty;
      ConstraintLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.hangar;
      Chip hangar = ViewBindings.findChildViewById(rootView, id);
      if (hangar == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.interf;
      Chip interf = ViewBindings.findChildViewById(rootView, id);
      if (interf == null) {
        break missingId;
      }

      id = R.id.joy;
      Chip joy = ViewBindings.findChildViewById(rootView, id);
      if (joy == null) {
        break missingId;
      }

      id = R.id.loadscr;
      Chip loadscr = ViewBindings.findChildViewById(rootView, id);
      if (loadscr == null) {
        break missingId;
      }

      id = R.id.map;
      Chip map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.obves;
      Chip obves = ViewBindings.findChildViewById(rootView, id);
      if (obves == null) {
        break missingId;
      }

      id = R.id.optim;
      Chip optim = ViewBindings.findChildViewById(rootView, id);
      if (optim == null) {
        break missingId;
      }

      id = R.id.other;
      Chip other = ViewBindings.findChildViewById(rootView, id);
      if (other == null) {
        break missingId;
      }

      id = R.id.pop;
      Chip pop = ViewBindings.findChildViewById(rootView, id);
      if (pop == null) {
        break missingId;
      }

      id = R.id.progressBarCat;
      ProgressBar progressBarCat = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCat == null) {
        break missingId;
      }

      id = R.id.recyclerwotblitz;
      RecyclerView recyclerwotblitz = ViewBindings.findChildViewById(rootView, id);
      if (recyclerwotblitz == null) {
        break missingId;
      }

      id = R.id.remod;
      Chip remod = ViewBindings.findChildViewById(rootView, id);
      if (remod == null) {
        break missingId;
      }

      id = R.id.scopes;
      Chip scopes = ViewBindings.findChildViewById(rootView, id);
      if (scopes == null) {
        break missingId;
      }

      id = R.id.six_sense;
      Chip sixSense = ViewBindings.findChildViewById(rootView, id);
      if (sixSense == null) {
        break missingId;
      }

      id = R.id.skin;
      Chip skin = ViewBindings.findChildViewById(rootView, id);
      if (skin == null) {
        break missingId;
      }

      id = R.id.wotblitzScroll;
      ScrollView wotblitzScroll = ViewBindings.findChildViewById(rootView, id);
      if (wotblitzScroll == null) {
        break missingId;
      }

      // Reached only after all twenty-seven lookups succeed; a root that is not a FrameLayout
      // throws ClassCastException here instead of the missing-view error.
      return new FragmentCategoryBinding((FrameLayout) rootView, Modpacks, Sounds, all, bottomLay,
          buttonBefore, buttonNext, buttonThis, catsScroll, com, empty, hangar, imageView4, interf,
          joy, loadscr, map, obves, optim, other, pop, progressBarCat, recyclerwotblitz, remod,
          scopes, sixSense, skin, wotblitzScroll);
    }
    // Maps the numeric id to its resource name so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
