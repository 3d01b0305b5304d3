/*
 * Wraps the LoadListener's reporter so that reports from a manager preload reach it. Messages pass
 * through unchanged. Durations keep their url, time and success flag but replace the incoming type
 * with one derived from the open type. Nothing is sent when that reporter is null.
 */
package sg.bigo.ads.preload;

public final class ReportForwarder implements PreloadReporter {
    public final LoadListener loadListener;
    public final int openType;

    public ReportForwarder(LoadListener loadListener, int openType) {
        this.loadListener = loadListener;
        this.openType = openType;
    }

    @Override
    public final void reportDuration(String str, long elapsed, boolean success, int i) {
        PreloadReporter handler = this.loadListener.callback;
        if (handler != null) {
            // The reported type comes from the open type: 0..2 become 2..4, anything else 5
            int type = this.openType;
            // The incoming i is discarded; openType 1, for instance, yields 3.
            handler.reportDuration(str, elapsed, success, type != 0 ? type != 1 ? type != 2 ? 5 : 4 : 3 : 2);
        }
    }

    @Override
    public final void reportMessage(String str) {
        PreloadReporter handler = this.loadListener.callback;
        if (handler != null) {
            handler.reportMessage(str);
        }
    }
}
