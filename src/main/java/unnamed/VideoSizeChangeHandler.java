/*
 * Forwards video size changes to one of two view types selected by kind. Mode 0 stores the width
 * and height on view f and calls its q method. Any other mode sets an aspect ratio on the video
 * view.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.ViewGroup;

public final class VideoSizeChangeHandler implements MediaPlayer.OnVideoSizeChangedListener {

    public final ViewGroup target;
    public final int kind;

    public VideoSizeChangeHandler(ViewGroup viewGroup, int i) {
        this.kind = i;
        this.target = viewGroup;
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        int i = this.kind;
        ViewGroup viewGroup = this.target;
        switch (i) {
            case 0:
                io.bidmachine.iab.vast.activity.f view = (io.bidmachine.iab.vast.activity.f) viewGroup;
                DebugLog.log(view.b, "onVideoSizeChanged");
                view.D = width;
                view.E = height;
                view.q();
                break;
            default:
                ((AspectRatioVideoView) viewGroup).setVideoAspectRatio(((float) width) / ((float) height));
                break;
        }
    }
}
