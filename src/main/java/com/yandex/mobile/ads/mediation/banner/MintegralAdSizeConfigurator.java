/*
 * Picks a Yandex inline banner AdSize for Mintegral from the server-supplied and locally
 * configured dimensions read through the mediation data parser. calculateAdSize reads the four
 * values, shouldUseServerAdSize picks a pair, and configureAdSize builds the size only when that
 * pair is complete and within the screen dimensions from the screen size provider. The provider
 * can be passed in through the first constructor, which lets callers control the screen bounds;
 * the no-argument constructor creates a default one.
 */
package com.yandex.mobile.ads.mediation.banner;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.mobile.ads.banner.AdSize;
import com.yandex.mobile.ads.mediation.base.MintegralMediationDataParser;
import com.yandex.mobile.ads.mediation.base.MintegralScreenSizeProvider;

public final class MintegralAdSizeConfigurator {
    
    @NonNull
    private final MintegralScreenSizeProvider mintegralScreenSizeProvider;
    
    public MintegralAdSizeConfigurator(@NonNull MintegralScreenSizeProvider mintegralScreenSizeProvider) {
        this.mintegralScreenSizeProvider = mintegralScreenSizeProvider;
    }
    
    public MintegralAdSizeConfigurator() {
        this(new MintegralScreenSizeProvider());
    }
    
    @Nullable
    private AdSize configureAdSize(@NonNull Context context, @Nullable Integer width, @Nullable Integer height) {
        // Missing dimensions, or a size that exceeds the screen in width or height, yield null.
        if (width != null && height != null && isAdInScreenBounds(context, width, height)) {
            return AdSize.inlineSize(width, height);
        }
        return null;
    }
    
    private boolean isAdInScreenBounds(@NonNull Context context, int width, int height) {
        int screenWidth = mintegralScreenSizeProvider.getScreenWidth(context);
        int screenHeight = mintegralScreenSizeProvider.getScreenHeight(context);
        // For a screen reported as 360 wide, a width of 360 passes and a width of 361 fails.
        return width <= screenWidth && height <= screenHeight;
    }
    
    @Nullable
    public AdSize calculateAdSize(@NonNull Context context, @NonNull MintegralMediationDataParser mediationDataParser) {
        AdSize adSize;
        Integer serverAdWidth = mediationDataParser.parseServerAdWidth();
        Integer serverAdHeight = mediationDataParser.parseServerAdHeight();
        Integer localAdWidth = mediationDataParser.parseLocalAdWidth();
        Integer localAdHeight = mediationDataParser.parseLocalAdHeight();
        
        if (shouldUseServerAdSize(serverAdWidth, serverAdHeight, localAdWidth, localAdHeight)) {
            adSize = configureAdSize(context, serverAdWidth, serverAdHeight);
        } else {
            // Chosen whenever the server pair is incomplete, or larger than the local pair in some
            // dimension.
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
        // Server 300x250 with local 320x480 uses the server pair. With local 320x100 the height
        // check fails and the local pair is used.
        return serverAdWidth != null && serverAdHeight != null
                && localAdWidth != null && localAdHeight != null
                && localAdWidth >= serverAdWidth && localAdHeight >= serverAdHeight;
    }
    
}
