/*
 * Playback contract with transport commands (play, pause, stop, seek to start), state clearing and
 * release, plus setters for the listener, renderer and track source.
 */
package unnamed;

public interface PlaybackControls {
    void clearState();

    void pause();

    void play();

    void release();

    void seekToStart();

    void setListener(PlaybackListener playbackListener);

    void setRenderer(PlaybackRenderer playbackRenderer);

    void setTrackSource(TrackSource trackSource);

    void stop();
}
