/*
 * Produces a bidding token for a placement and reports it through the mediation token listener.
 * Identifiers come from the server parameters: explicit app_key and placement_id when both are
 * non-empty, otherwise a composite_id split on "/". The token is then requested from MaticooAds
 * with the current time. Failures, including exceptions, are reported as a failure message.
 */
package com.yandex.mobile.ads.mediation.maticoo;

import com.maticoo.sdk.core.MaticooAds;
import com.quarilin.ads.mediation.base.MediatedBidderTokenLoadListener;

import java.util.Map;

import unnamed.StringsUtils;

public final class BidderTokenLoader {
    public final MaticooSdkHolder sdkHolder;

    public BidderTokenLoader(MaticooSdkHolder maticooSdkHolder) {
        this.sdkHolder = maticooSdkHolder;
    }

    public final void createBidderToken(Map<String, String> map, MediatedBidderTokenLoadListener listener) {
        try {
            String appKey = (String) map.get("app_key");
            String str2 = (String) map.get("placement_id");
            MaticooIdentifiers value;
            // Both explicit keys must be non-empty; if either is missing or empty, both are
            // ignored and composite_id is used instead.
            if (appKey != null && appKey.length() != 0 && str2 != null && str2.length() != 0) {
                value = new MaticooIdentifiers(appKey, str2);
            } else {
                String str3 = (String) map.get("composite_id");
                if (str3 != null) {
                    String[] parts = (String[]) StringsUtils.split(str3, new String[]{"/"}, 0, 6).toArray(new String[0]);
                    // For example, "k1/p9" yields appKey "k1" and placement "p9"; if fewer than
                    // two parts come back, no identifiers are found.
                    if (parts.length > 1) {
                        value = new MaticooIdentifiers(parts[0], parts[1]);
                    } else {
                        value = null;
                    }
                } else {
                    value = null;
                }
            }
            String placementId = value != null ? value.placementId : null;
            if (placementId != null) {
                sdkHolder.getClass();
                // The token is requested for the placement alone, stamped with the current time in
                // milliseconds.
                String biddingToken = MaticooAds.getBiddingToken(placementId, System.currentTimeMillis());
                listener.onBidderTokenLoaded(biddingToken, null);
                return;
            }
            // Reached when no identifiers could be parsed from either source.
            listener.onBidderTokenFailedToLoad("Failed to load bidder token, empty placement id received");
        } catch (Exception e) {
            // Any exception, including one from the SDK call, is reported with its toString text.
            listener.onBidderTokenFailedToLoad(e.toString());
        }
    }
}
