/*
 * Immutable description of one media source: URI, normalised media ID, track list, cue list and
 * start time in microseconds. equals compares those fields, and hashCode folds them together with
 * powers of 31. The drmConfiguration argument is not stored in any field.
 */
package unnamed;

import android.net.Uri;

import java.util.List;
import java.util.Objects;

public final class MediaSourceItem {
    static {
        // Registers keys 0 through 7 with the helper classes once, when the class is first
        // initialised.
        ExceptionUtil.defineKeys(0, 1, 2, 3, 4);
        BundleKeys.defineKey(5);
        BundleKeys.defineKey(6);
        BundleKeys.defineKey(7);
    }

    public final ImmutableList cues;
    public final List tracks;
    public final String mediaId;
    public final Uri uri;
    public final long startTimeUs;
    public MediaSourceItem(Uri uri,
                           String mediaId,
                           AppUtils3 drmConfiguration,
                           List tracks,
                           ImmutableList cues,
                           long startTimeUs
    ) {
        this.uri = uri;
        this.mediaId = MediaIds.normalize(mediaId);
        this.tracks = tracks;
        this.cues = cues;
        ImmutableListBuilder builder = ImmutableList.builder();
        // Each cue is dereferenced through getClass(), so a null entry throws NullPointerException
        // before the constructor finishes.
        for (int i = 0; i < cues.size(); i++) {
            ((CueEntry) cues.get(i)).getClass();
            builder.add(new CueEntry());
        }
        builder.build();
        this.startTimeUs = startTimeUs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return other instanceof MediaSourceItem
                    && this.uri.equals(((MediaSourceItem) other).uri)
                    && Objects.equals(this.mediaId, ((MediaSourceItem) other).mediaId)
                    && Objects.equals(null, null)
                    && this.tracks.equals(((MediaSourceItem) other).tracks)
                    && this.cues.equals(((MediaSourceItem) other).cues)
                    && this.startTimeUs == ((MediaSourceItem) other).startTimeUs;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // 29791 is 31 cubed and 961 is 31 squared, so uri, mediaId and tracks are spread as if
        // zero terms sat between them; a null mediaId adds 0.
        int newResult = ((this.uri.hashCode() * 31
                + (this.mediaId == null ? 0 : this.mediaId.hashCode())) * 29791
                + this.tracks.hashCode()) * 961;
        // The int sum is multiplied by 961 as a long, startTimeUs is added, and the cast keeps
        // only the low 32 bits.
        return (int) ((this.cues.hashCode() + newResult) * 31 * 31L + this.startTimeUs);
    }
}
