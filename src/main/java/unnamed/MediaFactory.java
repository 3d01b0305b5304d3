/*
 * Static helpers that build a MediaPlayer or an HttpEngine.Builder for a given Context, plus a
 * method that does nothing.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.http.HttpEngine;

abstract public class MediaFactory {
    public static MediaPlayer createMediaPlayer(Context c) {
        return new MediaPlayer(c);
    }
    public static HttpEngine.Builder createHttpEngineBuilder(Context c) {
        return new HttpEngine.Builder(c);
    }
    public static void noOp() {}
}
