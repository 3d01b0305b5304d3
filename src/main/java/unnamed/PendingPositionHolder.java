/*
 * Adds a mutable pendingPosition to BaseTrackHolder and passes the int straight to the base
 * constructor.
 */
package unnamed;

public class PendingPositionHolder extends BaseTrackHolder {
    public long pendingPosition;

    public PendingPositionHolder(int i) {
        super(i);
    }
}
