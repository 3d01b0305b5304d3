/*
 * Runs one deferred preload and picks its target from the manager's state at run time: in state 1
 * the url trimmed to scheme and host, in states 4 and 5 the stored key, and in any other state
 * nothing. The open type then picks the route. 0 calls the manager's preload directly. 2 stamps
 * the manager's startTime and starts a landing-page load whose LoadListener reports back. Any
 * other value only logs an error.
 */
package sg.bigo.ads.preload;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;
import sg.bigo.ads.landing.LandingLoadRequest;
import sg.bigo.ads.landing.LandingPageLoader;
import sg.bigo.ads.log.Logger;

public final class PreloadTask implements Runnable {
    public final Context context;
    public final PreloadManager loader;
    public final PreloadReporter listener;
    public final int openType;
    public final String url;
    public final String key;

    public PreloadTask(PreloadManager manager, String str, Context context, int i, PreloadCallback callback, String str2) {
        this.loader = manager;
        this.url = str;
        this.context = context;
        this.openType = i;
        this.listener = callback;
        this.key = str2;
    }

    @Override
    public final void run() {
        PreloadManager manager = this.loader;
        // State is read once into a local, so the branches below act on this snapshot even if the
        // manager's state changes while the task runs.
        int i = manager.state;
        if (i == 1) {
            String str = this.url;
            Uri parse = Uri.parse(str);
            // Only the scheme and host of the url are preloaded
            String str2 = parse.getScheme() + "://" + parse.getHost();
            PreloadManager manager2 = this.loader;
            Context context2 = this.context;
            int i2 = this.openType;
            PreloadReporter reporter = this.listener;
            if (i2 == 0) {
                manager2.preload(context2, str2, reporter);
            } else if (i2 != 2) {
                Logger.e("Preload", "PreloadLand: error open type.");
            } else {
                // startTime must be set before the load begins, because LoadListener.onLoaded
                // subtracts it to get the duration; a start at 5000 ms and a finish at 5800 ms
                // reports 800.
                manager2.startTime = SystemClock.elapsedRealtime();
                LoadListener loadListener = new LoadListener(manager2, reporter, str2);
                LandingPageLoader.load(context2, str2, loadListener, new LandingLoadRequest(context2, str2, loadListener));
            }
        } else if (i == 4 || i == 5) {
            Context context3 = this.context;
            String str3 = this.key;
            int i3 = this.openType;
            PreloadReporter reporter2 = this.listener;
            if (i3 == 0) {
                manager.preload(context3, str3, reporter2);
            } else if (i3 != 2) {
                Logger.e("Preload", "PreloadLand: error open type.");
            } else {
                manager.startTime = SystemClock.elapsedRealtime();
                LoadListener loadListener2 = new LoadListener(manager, reporter2, str3);
                LandingPageLoader.load(context3, str3, loadListener2, new LandingLoadRequest(context3, str3, loadListener2));
            }
        }
    }
}
