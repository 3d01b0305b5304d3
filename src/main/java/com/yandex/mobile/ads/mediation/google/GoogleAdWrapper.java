/*
 * Contract for a wrapped ad: report its info, load with a request and listener, check readiness,
 * show in an Activity, and destroy.
 */
package com.yandex.mobile.ads.mediation.google;

import android.app.Activity;

import unnamed.AdInfo;

public interface GoogleAdWrapper {
    AdInfo getAdInfo();

    void load(AdLoadRequest adLoadRequest, AdLoadListener adLoadListener);

    boolean isReady();

    void show(Activity activity);

    void destroy();
}
