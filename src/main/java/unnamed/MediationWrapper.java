/*
 * Subclass that adds nothing: it forwards its source to the superclass constructor.
 */
package unnamed;

public final class MediationWrapper extends ads_mobile_sdk.iu0 {
    public MediationWrapper(ads_mobile_sdk.ku0 source) {
        super(source);
    }
}
