/*
 * Chooses an AdColony banner size from the server and local widths and heights that the mediation
 * data parser reports. calculateAdSize reads all four values and shouldUseServerAdSize decides
 * which pair to use. configureAdSize then turns that pair into an AdColonyAdSize, but only when
 * both numbers are present and fit within the screen reported by the screen size provider;
 * otherwise the result is null.
 */
package com.yandex.mobile.ads.mediation.banner;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adcolony.sdk.AdColonyAdSize;
import com.yandex.mobile.ads.mediation.base.AdColonyMediationDataParser;
import com.yandex.mobile.ads.mediation.base.AdColonyScreenSizeProvider;

public final class AdColonyAdSizeConfigurator {
    
    @NonNull
    private final AdColonyScreenSizeProvider adColonyScreenSizeProvider = new AdColonyScreenSizeProvider();
    
    @Nullable
    private AdColonyAdSize configureAdSize(@NonNull Context context, @Nullable Integer width, @Nullable Integer height) {
        // A missing value, or a size larger than the screen in either dimension, gives null rather
        // than a clipped size.
        if (width != null && height != null && isAdInScreenBounds(context, width, height)) {
            return new AdColonyAdSize(width, height);
        }
        return null;
    }
    
    private boolean isAdInScreenBounds(@NonNull Context context, int width, int height) {
        int screenWidth = adColonyScreenSizeProvider.getScreenWidth(context);
        int screenHeight = adColonyScreenSizeProvider.getScreenHeight(context);
        // Both bounds are inclusive, so a banner exactly as wide as the screen passes.
        return width <= screenWidth && height <= screenHeight;
    }
    
    @Nullable
    public AdColonyAdSize calculateAdSize(@NonNull Context context, @NonNull AdColonyMediationDataParser mediationDataParser) {
        AdColonyAdSize adSize;
        Integer serverAdWidth = mediationDataParser.parseServerAdWidth();
        Integer serverAdHeight = mediationDataParser.parseServerAdHeight();
        Integer localAdWidth = mediationDataParser.parseLocalAdWidth();
        Integer localAdHeight = mediationDataParser.parseLocalAdHeight();
        
        // Server 320x50 with local 360x100 picks the server pair. Server 320x50 with local 300x250
        // falls back to the local pair because 300 is less than 320.
        if (shouldUseServerAdSize(serverAdWidth, serverAdHeight, localAdWidth, localAdHeight)) {
            adSize = configureAdSize(context, serverAdWidth, serverAdHeight);
        } else {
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
        // The null checks run first, so the unboxing comparisons below never see null. Any missing
        // value sends the caller to the local pair.
        return serverAdWidth != null && serverAdHeight != null
                && localAdWidth != null && localAdHeight != null
                && localAdWidth >= serverAdWidth && localAdHeight >= serverAdHeight;
    }
    
}
