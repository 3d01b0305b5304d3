/*
 * Interface combining SubscriptionControl and EventWithData, declaring nothing else.
 */
package unnamed;

public interface DualCallbackSource extends SubscriptionControl, EventWithData {
}
