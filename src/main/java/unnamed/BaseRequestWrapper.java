/*
 * Concrete wrapper that hands its callback straight to AbstractRequestWrapper.
 */
package unnamed;

public final class BaseRequestWrapper extends AbstractRequestWrapper {

    public BaseRequestWrapper(Callback callback) {
        super(callback);
    }

}
