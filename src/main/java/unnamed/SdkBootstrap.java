/*
 * An SDK component whose class loading first runs init on a new SdkConfig.
 */
package unnamed;

public final class SdkBootstrap extends SdkComponent {

    static {
        new SdkConfig().init();
    }

    public SdkBootstrap(SdkConfig config) {
        super(config);
    }
}
