/*
 * Callback that receives a frame's presentation time, release time, format and MediaFormat before
 * the frame is rendered.
 */
package unnamed;

import android.media.MediaFormat;

public interface MediaFormatListener {
    void onFrameAboutToBeRendered(long presentationTimeUs, long releaseTimeNs, androidx.media3.common.b format, MediaFormat mediaFormat);
}
