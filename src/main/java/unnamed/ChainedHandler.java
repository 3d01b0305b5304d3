/*
 * Passes an engine straight to its superclass constructor and adds no behavior of its own.
 */
package unnamed;

public final class ChainedHandler extends ads_mobile_sdk.iu0 {
    public ChainedHandler(ads_mobile_sdk.ku0 engine) {
        super(engine);
    }
}
