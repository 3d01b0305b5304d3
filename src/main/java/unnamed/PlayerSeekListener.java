/*
 * Reports the player position to its controller each time a seek completes.
 */
package unnamed;

import android.media.MediaPlayer;

public final class PlayerSeekListener implements MediaPlayer.OnSeekCompleteListener {
    public final MediaPlayerController controller;

    public PlayerSeekListener(MediaPlayerController controller) {
        this.controller = controller;
    }

    public final void onSeekComplete(MediaPlayer mediaPlayer) {
        MediaPlayerController controller = this.controller;
        Long position = null;
        // The read is attempted once, and any Exception is caught, leaving the position null.
        try {
            position = controller.currentPositionMs();
        } catch (Exception ignored) {
            // The position stays unknown when it cannot be read.
        }
        // onSeekFinished is called on every completion, so the controller must accept a null
        // position.
        controller.onSeekFinished(position);
    }
}
