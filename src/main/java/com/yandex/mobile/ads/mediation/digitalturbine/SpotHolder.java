/*
 * Groups an Inneractive ad spot with a SpotState. The constructor sets neither, so both start
 * null.
 */
package com.yandex.mobile.ads.mediation.digitalturbine;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;

public final class SpotHolder {

    public InneractiveAdSpot spot;
    public SpotState state;

    public SpotHolder(InitializationCoordinator coordinator) {
    }
}
