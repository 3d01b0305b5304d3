/*
 * Contract for deeplink handlers: handle must be implemented, while onStarted and onFinished
 * default to returning UnitValue.INSTANCE and doing nothing else.
 */
package unnamed;

public interface DeeplinkHandler {
    UnitValue handle(DeeplinkRequest request, ContinuationHandle continuation);

    default Object onStarted(ContinuationHandle continuation) {
        return UnitValue.INSTANCE;
    }

    default Object onFinished(ContinuationHandle continuation) {
        return UnitValue.INSTANCE;
    }
}
