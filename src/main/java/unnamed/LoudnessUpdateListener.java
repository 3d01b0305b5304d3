/*
 * Android loudness-codec update listener. In either variant it calls getClass on the target's d
 * field, which throws if d is null, and returns the incoming Bundle unchanged. The casts fail if
 * target is not a zw4 or d is not a j92.
 */
package unnamed;

import android.media.LoudnessCodecController$OnLoudnessCodecUpdateListener;
import android.media.MediaCodec;
import android.os.Bundle;

public final class LoudnessUpdateListener implements LoudnessCodecController$OnLoudnessCodecUpdateListener {
    public final int variant;
    public final Object target;

    public LoudnessUpdateListener(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    public final Bundle onLoudnessCodecUpdate(MediaCodec mediaCodec, Bundle bundle) {
        switch (this.variant) {
            case 0:
                ((j92) ((zw4) this.target).d).getClass();
                return bundle;
            default:
                ((j92) ((zw4) this.target).d).getClass();
                return bundle;
        }
    }
}
