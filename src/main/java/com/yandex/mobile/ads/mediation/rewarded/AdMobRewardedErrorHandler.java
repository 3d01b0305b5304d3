/*
 * Turns AdMob failures into a single onRewardedAdFailedToLoad notification on the given listener.
 * The LoadAdError and AdError overloads both reduce the error to its integer code and pass it to
 * the private int overload, which maps it with AdMobAdapterErrorConverter. The String overload
 * instead builds a request error from a message.
 */
package com.yandex.mobile.ads.mediation.rewarded;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.yandex.mobile.ads.mediation.base.AdMobAdapterErrorConverter;

public final class AdMobRewardedErrorHandler {

    @NonNull private final AdMobAdapterErrorConverter adMobAdapterErrorConverter;

    public AdMobRewardedErrorHandler() {
        this.adMobAdapterErrorConverter = new AdMobAdapterErrorConverter();
    }

    public final void handleOnAdFailedToLoad(
        @NonNull final LoadAdError loadAdError,
        @NonNull final MediatedRewardedAdapterListener mediatedRewardedAdapterListener
    ) {
        // Only the code reaches the listener; the error's message and domain are not passed on.
        handleOnAdFailedToLoad(loadAdError.getCode(), mediatedRewardedAdapterListener);
    }

    public final void handleOnAdFailedToLoad(
        @NonNull final AdError adError,
        @NonNull final MediatedRewardedAdapterListener mediatedRewardedAdapterListener
    ) {
        handleOnAdFailedToLoad(adError.getCode(), mediatedRewardedAdapterListener);
    }

    public final void handleOnAdFailedToLoad(
        @NonNull final String errorMessage,
        @NonNull final MediatedRewardedAdapterListener mediatedRewardedAdapterListener
    ) {
        // Unlike the other overloads, this passes the text to convertToRequestError rather than to
        // the error-code mapping.
        mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(
            adMobAdapterErrorConverter.convertToRequestError(
                errorMessage
            )
        );
    }

    private void handleOnAdFailedToLoad(
        final int errorCode,
        @NonNull final MediatedRewardedAdapterListener mediatedRewardedAdapterListener
    ) {
        mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(
            adMobAdapterErrorConverter.convertAdMobErrorCode(
                errorCode
            )
        );
    }
}
