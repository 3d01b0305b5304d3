/*
 * Toggles mute on the video controller held by a VideoEventListener on each click, reading the
 * current state and setting its opposite.
 */
package sg.bigo.ads.ui;

import android.view.View;

import sg.bigo.ads.api.VideoController;

public final class MuteClickListener implements View.OnClickListener {

    public final VideoEventListener listener;

    public MuteClickListener(VideoEventListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        final VideoController vc = listener.videoController;
        vc.mute(!vc.isMuted());
    }
}
