/*
 * Binds the ad_banner_item layout, whose root is itself a BannerAdView from the Yandex Mobile Ads
 * library. rootView and adBannerView both refer to that same root, so bind performs no child
 * lookup.
 */
package ru.valronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yandex.mobile.ads.banner.BannerAdView;

import ru.valronor.R;

public final class AdBannerItemBinding implements ViewBinding {
  @NonNull
  public final BannerAdView rootView;

  @NonNull
  public final BannerAdView adBannerView;

  public AdBannerItemBinding(@NonNull BannerAdView rootView,
      @NonNull BannerAdView adBannerView) {
    this.rootView = rootView;
    this.adBannerView = adBannerView;
  }

  @Override
  @NonNull
  public BannerAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.ad_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdBannerItemBinding bind(@NonNull View rootView) {
    // Explicit check, since the annotation alone does not stop a null argument at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    BannerAdView adBannerView = (BannerAdView) rootView;

    return new AdBannerItemBinding((BannerAdView) rootView, adBannerView);
  }
}
