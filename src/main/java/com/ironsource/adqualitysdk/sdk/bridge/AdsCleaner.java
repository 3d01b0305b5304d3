package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AdsCleaner extends BaseTask {
    public final AdQualityManager state;

    public AdsCleaner(AdQualityManager state) {
        this.state = state;
    }

    @Override
    public final void run() {
        // Work on a copy so releasing an ad unit cannot disturb the iteration.
        List<AdLoadManager> adUnits;
        if (state.adUnits != null) {
            adUnits = new ArrayList(state.adUnits);
        } else {
            adUnits = new ArrayList();
        }

        Iterator it = adUnits.iterator();

        while (it.hasNext()) {
            AdLoadManager adUnit = (AdLoadManager) it.next();
            adUnit.releaseAll();
        }

        List adUnitsList = AdQualityManager.getAdUnits(state);
        if (adUnitsList != null) {
            adUnitsList.clear();
        }

        state.adUnits = null;
        state.state = null;
    }
}
