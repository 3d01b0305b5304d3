/*
 * Marks a TrackedItem as removed; its text is the payload's own text inside Removed[...].
 */
package unnamed;

public final class RemovedItem {
    public final TrackedItem payload;

    public RemovedItem(TrackedItem payload) {
        this.payload = payload;
    }

    @Override
    public final String toString() {
        return "Removed[" + this.payload + "]";
    }
}
