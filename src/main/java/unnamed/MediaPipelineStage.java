/*
 * Declares session acquisition, player attachment and format-support queries. prepare and release
 * default to empty bodies, and DEFAULT holds one shared DefaultPipelineStage.
 */
package unnamed;

import android.os.Looper;

public interface MediaPipelineStage {
    public static final DefaultPipelineStage DEFAULT = new DefaultPipelineStage();

    TypeSwitchWrapper acquireSession(SessionEventDispatcher dispatcher, androidx.media3.common.b format);

    void attachPlayer(Looper looper, PlayerHandle player);

    int getFormatSupport(androidx.media3.common.b format);

    default void prepare() {
    }

    default void release() {
    }
}
