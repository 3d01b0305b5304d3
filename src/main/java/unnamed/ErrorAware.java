/*
 * Session event type that also exposes an error through getError.
 */
package unnamed;

public interface ErrorAware extends SessionEvent {
   ErrorInfo getError();
}
