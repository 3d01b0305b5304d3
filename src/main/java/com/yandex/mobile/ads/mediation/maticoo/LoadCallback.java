package com.yandex.mobile.ads.mediation.maticoo;

/**
 * A callback that is notified when initialization succeeds or fails.
 */
public interface LoadCallback {

    /**
     * Initialization completed successfully.
     */
    void onSuccess();

    /**
     * Initialization failed.
     *
     * @param errorCode   error code
     * @param description description
     */
    void onLoadFailed(int errorCode, String description);
}
