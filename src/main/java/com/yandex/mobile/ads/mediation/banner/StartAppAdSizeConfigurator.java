/*
 * Turns the server or local banner dimensions from the StartApp mediation data parser into a
 * Yandex AdSize. Server dimensions are used only when they are present and no larger than the
 * local ones on either axis; otherwise the local dimensions are tried. The chosen pair becomes an
 * AdSize when both values exist and fit the screen the screen size provider reports, and null
 * otherwise.
 */
package com.yandex.mobile.ads.mediation.banner;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.mobile.ads.banner.AdSize;
import com.yandex.mobile.ads.mediation.base.StartAppMediationDataParser;
import com.yandex.mobile.ads.mediation.base.StartAppScreenSizeProvider;

public final class StartAppAdSizeConfigurator {
    
    @NonNull
    private final StartAppScreenSizeProvider startAppScreenSizeProvider = new StartAppScreenSizeProvider();
    
    @Nullable
    private AdSize configureAdSize(@NonNull Context context, @Nullable Integer width, @Nullable Integer height) {
        if (width != null && height != null && isAdInScreenBounds(context, width, height)) {
            // Reached only for complete pairs that fit the screen in both dimensions.
            return new AdSize(width, height);
        }
        return null;
    }
    
    private boolean isAdInScreenBounds(@NonNull Context context, int width, int height) {
        int screenWidth = startAppScreenSizeProvider.getScreenWidth(context);
        int screenHeight = startAppScreenSizeProvider.getScreenHeight(context);
        // A height equal to the screen height still counts as in bounds.
        return width <= screenWidth && height <= screenHeight;
    }
    
    @Nullable
    public AdSize calculateAdSize(@NonNull Context context, @NonNull StartAppMediationDataParser mediationDataParser) {
        StartAppAdSizeConfigurator adSizeConfigurator = new StartAppAdSizeConfigurator();
        AdSize adSize;
        Integer serverAdWidth = mediationDataParser.parseServerAdWidth();
        Integer serverAdHeight = mediationDataParser.parseServerAdHeight();
        Integer localAdWidth = mediationDataParser.parseLocalAdWidth();
        Integer localAdHeight = mediationDataParser.parseLocalAdHeight();
        
        // For server 320x50 and local 400x100 the server pair is passed on. For local 300x40 the
        // height check fails and the local pair is passed instead.
        if (shouldUseServerAdSize(serverAdWidth, serverAdHeight, localAdWidth, localAdHeight)) {
            adSize = adSizeConfigurator.configureAdSize(context, serverAdWidth, serverAdHeight);
        } else {
            adSize = adSizeConfigurator.configureAdSize(context, localAdWidth, localAdHeight);
        }
        
        return adSize;
    }
    
    private boolean shouldUseServerAdSize(
            @Nullable Integer serverAdWidth,
            @Nullable Integer serverAdHeight,
            @Nullable Integer localAdWidth,
            @Nullable Integer localAdHeight
    ) {
        // Any null among the four values makes this false, so a partly configured server size
        // never overrides the local values.
        return serverAdWidth != null && serverAdHeight != null
                && localAdWidth != null && localAdHeight != null
                && localAdWidth >= serverAdWidth && localAdHeight >= serverAdHeight;
    }
    
}
