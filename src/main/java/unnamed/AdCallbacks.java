/*
 * Callbacks that report an ad's lifecycle: shown, clicked, closed, impression, expiry, load, start
 * and completion, plus errors, show failures, custom events and a final result with a call status.
 * Each callback takes the ad as an untyped Object first.
 */
package unnamed;

public interface AdCallbacks {
    void onAdShown(Object ad);

    void onAdClicked(Object ad);

    void onAdClosed(Object ad);

    void onAdError(Object ad, PrivacySheetParams privacySheetParams);

    void onAdEvent(Object ad, AdEventData adEvent);

    void onAdImpression(Object ad);

    void onAdExpired(Object ad);

    void onAdLoaded(Object ad);

    void onAdStarted(Object ad, NamedToken token);

    void onAdCompleted(Object ad, NamedToken token);

    void onAdFailedToShow(Object ad, ShowError error);

    void onAdResult(Object ad, CallStatus callStatus, NamedToken token);
}
