/*
 * Shows video in a full-size texture view centred in this layout. The texture view's surface
 * events go to a SurfaceTextureHandler bound to this view. setMediaPlayer sets the aspect ratio
 * from the player's current size and routes later size changes to a VideoSizeChangeHandler before
 * storing the player. The listener field is only stored and returned here.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.Surface;
import android.widget.FrameLayout;

public final class VideoPlayerView extends FrameLayout {
    public VideoListener listener;
    public MediaPlayer mediaPlayer;
    public Surface surface;
    public final VideoTextureView textureView;

    public final VideoListener getListener() {
        return listener;
    }

    public final void setListener(VideoListener videoListener) {
        listener = videoListener;
    }

    public VideoPlayerView(Context context) {
        super(context);

        VideoTextureView videoTextureView = new VideoTextureView(context);
        videoTextureView.setSurfaceTextureListener(new SurfaceTextureHandler(this, 1));
        textureView = videoTextureView;

       // -1 is MATCH_PARENT, so the texture view fills both width and height.
       addView(textureView, new FrameLayout.LayoutParams(-1, -1, Gravity.CENTER));
    }

    public final void setVideoAspectRatio(float ratio) {
        textureView.setVideoAspectRatio(ratio);
    }

    public final void setMediaPlayer(MediaPlayer player) {
        if (player != null) {
            // Float division gives about 1.78 for a 1920 by 1080 video. A height of 0 yields
            // infinity or NaN instead of an exception.
            setVideoAspectRatio((float) player.getVideoWidth() / player.getVideoHeight());
            player.setOnVideoSizeChangedListener(new VideoSizeChangeHandler(this, 1));
        } else {
            player = null;
        }
        mediaPlayer = player;
    }
}
