/*
 * Binds the ad_fav_item layout, whose root is a MaterialCardView holding a BannerAdView with ID
 * ads_main. bind requires only that one child and throws a NullPointerException naming ads_main if
 * it is missing. The root itself is exposed twice, through getRoot and through the public cardView
 * field.
 */
package ru.valronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.yandex.mobile.ads.banner.BannerAdView;

import ru.valronor.R;

public final class AdFavItemBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final BannerAdView adsMain;

    @NonNull
    public final MaterialCardView cardView;

    private AdFavItemBinding(@NonNull MaterialCardView rootView, @NonNull BannerAdView adsMain,
                             @NonNull MaterialCardView cardView) {
        this.rootView = rootView;
        this.adsMain = adsMain;
        this.cardView = cardView;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static AdFavItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdFavItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // The parent only supplies layout params here. Adding the root to it happens separately
        // below and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.ad_fav_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdFavItemBinding bind(@NonNull View rootView) {
        // The lookup searches below the root, so the root's own ID is never matched here.
        BannerAdView adsMain = ViewBindings.findChildViewById(rootView, R.id.ads_main);
        if (adsMain == null) {
            String missingId = rootView.getResources().getResourceName(R.id.ads_main);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast directly rather than found by ID, which throws ClassCastException for
        // any root other than a MaterialCardView. rootView and cardView then point to this one
        // object.
        MaterialCardView cardView = (MaterialCardView) rootView;

        return new AdFavItemBinding(cardView, adsMain, cardView);
    }
}
