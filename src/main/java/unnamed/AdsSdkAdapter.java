/*
 * Thin subclass that passes its single argument straight to the superclass constructor and adds
 * nothing else.
 */
package unnamed;

public final class AdsSdkAdapter extends ads_mobile_sdk.iu0 {
    public AdsSdkAdapter(final ads_mobile_sdk.ku0 ku0) {
        super(ku0);
    }
}
