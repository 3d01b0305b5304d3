/*
 * Pairs the mediation banner listener with an ErrorMapper. SDK callbacks cast their CommandTask
 * back to this type to report loads, failures, clicks and impressions.
 */
package com.yandex.mobile.ads.mediation.digitalturbine;

import com.quarilin.ads.mediation.banner.MediatedBannerAdapter;

public final class BannerListenerForwarder implements CommandTask {

    public final MediatedBannerAdapter.MediatedBannerAdapterListener listener;
    public final ErrorMapper errorMapper;

    public BannerListenerForwarder(MediatedBannerAdapter.MediatedBannerAdapterListener listener, ErrorMapper errorMapper) {
        this.listener = listener;
        this.errorMapper = errorMapper;
    }
}
