/*
 * Selects a Vungle AdConfig.AdSize for a banner from the server or local dimensions supplied by
 * the mediation data parser. calculateAdSize chooses the server pair only when the local
 * dimensions cover it, and configureAdSize rejects incomplete or off-screen pairs using the screen
 * size provider. convertToVungleAdSize maps what remains to the first of three fixed Vungle banner
 * sizes, checked in a set order, that fits inside it. The returned size is always one of those
 * constants, so it can be smaller than the slot.
 */
package com.yandex.mobile.ads.mediation.banner;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vungle.warren.AdConfig;
import com.yandex.mobile.ads.mediation.base.VungleMediationDataParser;
import com.yandex.mobile.ads.mediation.base.VungleScreenSizeProvider;

public final class VungleAdSizeConfigurator {
    
    @NonNull
    private final VungleScreenSizeProvider screenSizeProvider = new VungleScreenSizeProvider();
    
    @Nullable
    private AdConfig.AdSize configureAdSize(@NonNull Context context, @Nullable Integer width, @Nullable Integer height) {
        if (width != null && height != null && isAdInScreenBounds(context, width, height)) {
            // A pair that is complete and on screen can still return null when no fixed Vungle
            // size fits inside it.
            return convertToVungleAdSize(width, height);
        }
        return null;
    }
    
    @Nullable
    private AdConfig.AdSize convertToVungleAdSize(int width, int height) {
        AdConfig.AdSize vungleAdSize = null;
        
        // Order matters: a slot that fits several sizes receives the first match.
        // BANNER_LEADERBOARD is preferred, then BANNER, then BANNER_SHORT.
        if (isFitInSize(width, height, AdConfig.AdSize.BANNER_LEADERBOARD)) {
            vungleAdSize = AdConfig.AdSize.BANNER_LEADERBOARD;
        } else if (isFitInSize(width, height, AdConfig.AdSize.BANNER)) {
            vungleAdSize = AdConfig.AdSize.BANNER;
        } else if (isFitInSize(width, height, AdConfig.AdSize.BANNER_SHORT)) {
            vungleAdSize = AdConfig.AdSize.BANNER_SHORT;
        }
        
        return vungleAdSize;
    }
    
    private boolean isAdInScreenBounds(@NonNull Context context, int width, int height) {
        int screenWidth = screenSizeProvider.getScreenWidth(context);
        int screenHeight = screenSizeProvider.getScreenHeight(context);
        // Bounds are inclusive, compared against the screen size reported for this context.
        return width <= screenWidth && height <= screenHeight;
    }
    
    private boolean isFitInSize(int width, int height, @NonNull AdConfig.AdSize bannerSize) {
        // Here the requested slot must be at least as large as the Vungle size in both dimensions,
        // the reverse of the screen check.
        return height >= bannerSize.getHeight() && width >= bannerSize.getWidth();
    }
    
    @Nullable
    public AdConfig.AdSize calculateAdSize(@NonNull Context context, @NonNull VungleMediationDataParser mediationDataParser) {
        AdConfig.AdSize adSize;
        Integer serverAdWidth = mediationDataParser.parseServerAdWidth();
        Integer serverAdHeight = mediationDataParser.parseServerAdHeight();
        Integer localAdWidth = mediationDataParser.parseLocalAdWidth();
        Integer localAdHeight = mediationDataParser.parseLocalAdHeight();
        
        if (shouldUseServerAdSize(serverAdWidth, serverAdHeight, localAdWidth, localAdHeight)) {
            adSize = configureAdSize(context, serverAdWidth, serverAdHeight);
        } else {
            // Used when any value is missing, or when the server size exceeds the local one on
            // some axis.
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
        // Server 320x50 with local 728x90 selects the server pair, which is then fitted to a fixed
        // Vungle size.
        return serverAdWidth != null && serverAdHeight != null
                && localAdWidth != null && localAdHeight != null
                && localAdWidth >= serverAdWidth && localAdHeight >= serverAdHeight;
    }
    
}
