/*
 * Passes the given request straight to the superclass constructor and adds no behaviour of its
 * own.
 */
package unnamed;

public final class SdkRequestWrapper extends ads_mobile_sdk.iu0 {

    public SdkRequestWrapper(ads_mobile_sdk.ku0 request) {
        super(request);
    }
}
