/*
 * Final subclass whose one constructor passes the given ku0 straight to the iu0 superclass.
 */
package unnamed;

public final class AdSdkWrapper extends ads_mobile_sdk.iu0 {
    public AdSdkWrapper(ads_mobile_sdk.ku0 sdk) {
        super(sdk);
    }
}
