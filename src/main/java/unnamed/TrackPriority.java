/*
 * Wraps two boolean flags taken from a format and its support level so that tracks can be sorted
 * by them.
 */
package unnamed;

/** Orders tracks by whether they are supported, then by their default flag. */
public final class TrackPriority implements Comparable {

    public final boolean isSupported;
    public final boolean isDefault;

    public TrackPriority(androidx.media3.common.b format, int trackSupport) {
        // isDefault is taken from bit 0 of e, and the other bits are ignored.
        isDefault = (format.e & 1) != 0;
        isSupported = FormatSupport.isFormatSupported(trackSupport, false);
    }

    @Override
    public final int compareTo(Object o) {
        TrackPriority other = (TrackPriority) o;
        // isSupported is compared first, and isDefault decides only when both tracks agree on
        // support.
        return CompareChain.START.compareFalseFirst(isSupported, other.isSupported).compareFalseFirst(isDefault, other.isDefault).result();
    }
}
