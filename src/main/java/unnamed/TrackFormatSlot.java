/*
 * Base for one track candidate. The constructor picks the format at trackIndex from trackGroup.d,
 * so an index outside that array throws. Subclasses report the slot's eligibility and its
 * compatibility with another slot.
 */
package unnamed;

public abstract class TrackFormatSlot {
    public final int rendererIndex;
    public final yu8 trackGroup;
    public final int trackIndex;
    public final androidx.media3.common.b format;

    public TrackFormatSlot(int rendererIndex, yu8 trackGroup, int trackIndex) {
        this.rendererIndex = rendererIndex;
        this.trackGroup = trackGroup;
        this.trackIndex = trackIndex;
        this.format = trackGroup.d[trackIndex];
    }

    public abstract int getSelectionEligibility();

    public abstract boolean isCompatibleWith(TrackFormatSlot other);
}
