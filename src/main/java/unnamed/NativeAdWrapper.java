/*
 * Final wrapper that passes the given native ad to its superclass constructor.
 */
package unnamed;

public final class NativeAdWrapper extends ads_mobile_sdk.iu0 {
    public NativeAdWrapper(ads_mobile_sdk.ku0 baseNativeAd) {
        super(baseNativeAd);
    }
}
