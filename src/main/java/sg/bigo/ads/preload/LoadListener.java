/*
 * Bridges a landing-page load back to preload reporting: onLoaded reports success with the time
 * since the manager's startTime, tagged type 2, and startLoad hands the request to the manager's
 * preload with a ReportForwarder that remaps later reports by the given int.
 */
package sg.bigo.ads.preload;

import android.content.Context;
import android.os.SystemClock;
import sg.bigo.ads.landing.LandingCallback;

public final class LoadListener implements LandingCallback {
    public final PreloadManager loader;
    public final PreloadReporter callback;
    public final String url;

    public LoadListener(PreloadManager manager, PreloadReporter handler, String str) {
        this.loader = manager;
        this.callback = handler;
        this.url = str;
    }

    @Override
    public final void onLoaded(String str, String str2, String str3) {
        PreloadReporter handler = this.callback;
        if (handler != null) {
            handler.reportDuration(this.url, SystemClock.elapsedRealtime() - this.loader.startTime, true, 2);
        }
    }

    @Override
    public final void startLoad(Context context, String str, int i, String str2) {
        this.loader.preload(context, str, new ReportForwarder(this, i));
    }
}
