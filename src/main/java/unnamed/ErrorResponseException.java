/*
 * Error-response exception whose message-only constructor passes action 1, no cause, and false for
 * enableActionsLocalLogger.
 */
package unnamed;

public final class ErrorResponseException extends BaseResponseException {

    public ErrorResponseException(String message) {
        super(1, message, null, false);
    }

    public ErrorResponseException(int action, String message, Throwable cause, boolean enableActionsLocalLogger) {
        super(action, message, cause, enableActionsLocalLogger);
    }
}
