/*
 * Produces a UnityBannerSize from the server or local banner dimensions parsed by the Unity Ads
 * mediation data parser. The server pair wins only when every value is present and the local slot
 * is at least as large on both axes. The selected pair then becomes a size if it is complete and
 * fits within the screen measured by the supplied or default screen size provider; otherwise the
 * result is null.
 */
package com.yandex.mobile.ads.mediation.banner;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.unity3d.services.banners.UnityBannerSize;
import com.yandex.mobile.ads.mediation.base.UnityAdsMediationDataParser;
import com.yandex.mobile.ads.mediation.base.UnityAdsScreenSizeProvider;

public final class UnityAdsAdSizeConfigurator {
    
    @NonNull
    private final UnityAdsScreenSizeProvider unityScreenSizeProvider;
    
    /**
     * Accepts a provider so that the screen bounds used by the size check can be supplied from
     * outside; the no-argument constructor builds its own.
     */
    public UnityAdsAdSizeConfigurator(@NonNull UnityAdsScreenSizeProvider unityScreenSizeProvider) {
        this.unityScreenSizeProvider = unityScreenSizeProvider;
    }
    
    public UnityAdsAdSizeConfigurator() {
        this(new UnityAdsScreenSizeProvider());
    }
    
    @Nullable
    private UnityBannerSize configureAdSize(@NonNull Context context, @Nullable Integer width, @Nullable Integer height) {
        // Because of short-circuit ordering, the screen is measured only once both dimensions
        // exist.
        if (width != null && height != null && isAdInScreenBounds(context, width, height)) {
            return new UnityBannerSize(width, height);
        }
        return null;
    }
    
    private boolean isAdInScreenBounds(@NonNull Context context, int width, int height) {
        int screenWidth = unityScreenSizeProvider.getScreenWidth(context);
        int screenHeight = unityScreenSizeProvider.getScreenHeight(context);
        // Width and height must each be at most the screen value; one dimension over the limit is
        // enough to reject the size.
        return width <= screenWidth && height <= screenHeight;
    }
    
    @Nullable
    public UnityBannerSize calculateAdSize(@NonNull Context context, @NonNull UnityAdsMediationDataParser mediationDataParser) {
        Integer serverAdWidth = mediationDataParser.parseServerAdWidth();
        Integer serverAdHeight = mediationDataParser.parseServerAdHeight();
        Integer localAdWidth = mediationDataParser.parseLocalAdWidth();
        Integer localAdHeight = mediationDataParser.parseLocalAdHeight();
        
        // Server 320x50 against local 320x50 uses the server pair, since equal sizes pass. Local
        // 300x250 with server 320x50 falls to the local pair.
        return shouldUseServerAdSize(serverAdWidth, serverAdHeight, localAdWidth, localAdHeight)
                ? configureAdSize(context, serverAdWidth, serverAdHeight)
                : configureAdSize(context, localAdWidth, localAdHeight);
    }
    
    private boolean shouldUseServerAdSize(
            @Nullable Integer serverAdWidth,
            @Nullable Integer serverAdHeight,
            @Nullable Integer localAdWidth,
            @Nullable Integer localAdHeight
    ) {
        // The null checks come before the comparisons, so unboxing happens only on values that are
        // present.
        return serverAdWidth != null && serverAdHeight != null
                && localAdWidth != null && localAdHeight != null
                && localAdWidth >= serverAdWidth && localAdHeight >= serverAdHeight;
    }
    
}
