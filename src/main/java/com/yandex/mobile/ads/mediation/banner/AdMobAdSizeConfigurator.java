/*
 * Derives a Google Mobile Ads AdSize for a banner from the server and local width and height
 * values supplied by the mediation data parser. The server pair is preferred only when the local
 * space covers it in both dimensions. The chosen pair becomes an AdSize if both values exist and
 * it is no larger than the screen measured by the screen size provider; otherwise null comes back.
 */
package com.yandex.mobile.ads.mediation.banner;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdSize;
import com.yandex.mobile.ads.mediation.base.AdMobMediationDataParser;
import com.yandex.mobile.ads.mediation.base.AdMobScreenSizeProvider;

public final class AdMobAdSizeConfigurator {
    
    @NonNull
    private final AdMobScreenSizeProvider adMobScreenSizeProvider = new AdMobScreenSizeProvider();
    
    @Nullable
    private AdSize configureAdSize(@NonNull Context context, @Nullable Integer width, @Nullable Integer height) {
        // With a null dimension the && short-circuits before the screen is measured, so the
        // provider is queried only for complete pairs.
        if (width != null && height != null && isAdInScreenBounds(context, width, height)) {
            return new AdSize(width, height);
        }
        return null;
    }
    
    private boolean isAdInScreenBounds(@NonNull Context context, int width, int height) {
        int screenWidth = adMobScreenSizeProvider.getScreenWidth(context);
        int screenHeight = adMobScreenSizeProvider.getScreenHeight(context);
        return width <= screenWidth && height <= screenHeight;
    }
    
    @Nullable
    public AdSize calculateAdSize(@NonNull Context context, @NonNull AdMobMediationDataParser mediationDataParser) {
        // The null initial value is always overwritten by one of the two branches.
        AdSize adSize = null;
        Integer serverAdWidth = mediationDataParser.parseServerAdWidth();
        Integer serverAdHeight = mediationDataParser.parseServerAdHeight();
        Integer localAdWidth = mediationDataParser.parseLocalAdWidth();
        Integer localAdHeight = mediationDataParser.parseLocalAdHeight();
        
        if (shouldUseServerAdSize(serverAdWidth, serverAdHeight, localAdWidth, localAdHeight)) {
            adSize = configureAdSize(context, serverAdWidth, serverAdHeight);
        } else {
            // Reached when any of the four values is null, or when the local slot is smaller than
            // the server size in either dimension. If the local pair is also incomplete, the
            // method returns null.
            adSize = configureAdSize(context, localAdWidth, localAdHeight);
        }
        
        return adSize;
    }
    
    private boolean shouldUseServerAdSize(
            @Nullable Integer serverAdWidth,
            @Nullable Integer serverAdHeight,
            @Nullable Integer localAdWidth,
            @Nullable Integer localAdHeight
    ) {
        // Equal sizes count as fitting, so server 320x50 with local 320x50 still selects the
        // server size.
        return serverAdWidth != null && serverAdHeight != null
                && localAdWidth != null && localAdHeight != null
                && localAdWidth >= serverAdWidth && localAdHeight >= serverAdHeight;
    }
    
}
