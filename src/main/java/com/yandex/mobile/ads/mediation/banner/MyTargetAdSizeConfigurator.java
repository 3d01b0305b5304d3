/*
 * Maps server or local banner dimensions from the mediation data parser to a myTarget
 * MyTargetView.AdSize. The public calculateAdSize picks the server pair only when the local slot
 * covers it. configureAdSize drops pairs that are incomplete or larger than the screen reported by
 * the screen size provider. The private calculateAdSize overload converts the remaining width and
 * height to a preset or an orientation-based size, so a pair that clears the screen check can
 * still produce null when its height is below the minimum.
 */
package com.yandex.mobile.ads.mediation.banner;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.my.target.ads.MyTargetView;
import com.yandex.mobile.ads.mediation.base.MyTargetMediationDataParser;
import com.yandex.mobile.ads.mediation.base.MyTargetScreenSizeProvider;

public final class MyTargetAdSizeConfigurator {
    
    private static final int BANNER_WIDTH_300 = 300;
    private static final int BANNER_HEIGHT_250 = 250;
    private static final int BANNER_WIDTH_320 = 320;
    private static final int BANNER_HEIGHT_50 = 50;
    private static final int BANNER_WIDTH_728 = 728;
    private static final int BANNER_HEIGHT_90 = 90;
    
    /**
     * A size that matches no preset and has a height below this value produces no ad size.
     */
    private static final int MIN_BANNER_HEIGHT = 50;
    
    public static final Companion Companion = new Companion();
    
    @NonNull
    private final MyTargetScreenSizeProvider myTargetScreenSizeProvider = new MyTargetScreenSizeProvider();
    
    @Nullable
    private MyTargetView.AdSize configureAdSize(@NonNull Context context, @Nullable Integer width, @Nullable Integer height) {
        if (width != null && height != null && isAdInScreenBounds(context, width, height)) {
            // Calls the private int overload, not the public parser-based method of the same name.
            return calculateAdSize(context, width, height);
        }
        return null;
    }
    
    private boolean isAdInScreenBounds(@NonNull Context context, int width, int height) {
        int screenWidth = myTargetScreenSizeProvider.getScreenWidth(context);
        int screenHeight = myTargetScreenSizeProvider.getScreenHeight(context);
        // Inclusive comparison against the screen size the provider reports for this context.
        return width <= screenWidth && height <= screenHeight;
    }
    
    @Nullable
    public MyTargetView.AdSize calculateAdSize(@NonNull Context context, @NonNull MyTargetMediationDataParser mediationDataParser) {
        MyTargetView.AdSize adSize;
        Integer serverAdWidth = mediationDataParser.parseServerAdWidth();
        Integer serverAdHeight = mediationDataParser.parseServerAdHeight();
        Integer localAdWidth = mediationDataParser.parseLocalAdWidth();
        Integer localAdHeight = mediationDataParser.parseLocalAdHeight();
        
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
        // All four values must be present, and the local size must be at least the server size on
        // both axes, for the server pair to win.
        return serverAdWidth != null && serverAdHeight != null
                && localAdWidth != null && localAdHeight != null
                && localAdWidth >= serverAdWidth && localAdHeight >= serverAdHeight;
    }
    
    private MyTargetView.AdSize calculateAdSize(Context context, int width, int height) {
        MyTargetView.AdSize adSize = null;
        
        // Exact preset matches are checked before the general rule, so standard sizes map to the
        // fixed constants. 728x90, 320x50 and 300x250 each hit exactly one branch.
        if (width == BANNER_WIDTH_728 && height == BANNER_HEIGHT_90) {
            adSize = MyTargetView.AdSize.ADSIZE_728x90;
        } else if (width == BANNER_WIDTH_320 && height == BANNER_HEIGHT_50) {
            adSize = MyTargetView.AdSize.ADSIZE_320x50;
        } else if (width == BANNER_WIDTH_300 && height == BANNER_HEIGHT_250) {
            adSize = MyTargetView.AdSize.ADSIZE_300x250;
        } else if (height >= MIN_BANNER_HEIGHT) {
            adSize = MyTargetView.AdSize.getAdSizeForCurrentOrientation(width, height, context);
        }
        
        return adSize;
    }
    
    public static final class Companion {
        private Companion() {
        }
    }
    
}
