/*
 * Times ad steps and sends the results through Reporter. reportStart records the first start for
 * each key. reportEnd and reportFail send the time elapsed since that start, and reportFinish
 * sends one overall duration from startTime. Keys stay in startTimes, so repeated ends measure
 * from the same start.
 */
package sg.bigo.ads.ui;

import android.os.SystemClock;
import android.text.TextUtils;

import java.util.HashMap;

import sg.bigo.ads.data.ReportContext;
import sg.bigo.ads.stats.Reporter;

public final class ReportTimer {

    public boolean started;
    public long startTime;

    /**
     * The key is the hashCode of token followed by token2's digits, so the pairs "a1" with 23 and
     * "a12" with 3 share a key.
     */
    public final HashMap<Integer, Long> startTimes = new HashMap<>();

    public boolean reported;

    public final void reportEnd(ReportContext context, int state, String token, int token2, int typeId, String fallback) {
        if (!TextUtils.isEmpty(token)) {
            int hash = (token + token2).hashCode();
            Long startTime = startTimes.get(hash);
            if (startTime != null) {
                long millieDur = SystemClock.elapsedRealtime() - startTime.longValue();
                Reporter.report(context, mapState(state, false), 6, String.valueOf(hash), millieDur, true, typeId, fallback);
            }
        }
    }

    public final void reportFail(int state, int token2, String token, ReportContext context) {
        if (!TextUtils.isEmpty(token)) {
            int hash = (token + token2).hashCode();
            Long startTime = startTimes.get(hash);
            if (startTime != null) {
                long millieDur = SystemClock.elapsedRealtime() - startTime.longValue();
                Reporter.report(context, mapState(state, false), 5, String.valueOf(hash), millieDur, false, 0, null);
            }
        }
    }

    public final void reportFinish(ReportContext context, boolean success, int typeId, String fallback) {
        // Sends at most once, and only when startTime holds a positive elapsedRealtime value.
        if (!reported && startTime > 0) {
            reported = true;
            long millieDur = SystemClock.elapsedRealtime() - startTime;
            Reporter.report(context, mapState(1, success), 4, null, millieDur, true, typeId, fallback);
        }
    }

    public final void reportStart(int state, int token2, String token, ReportContext context) {
        if (!TextUtils.isEmpty(token)) {
            int hash = (token + token2).hashCode();
            Long startTime = startTimes.get(hash);
            // Later starts for the same key are ignored, which keeps the first timestamp.
            if (startTime == null) {
                startTimes.put(hash, SystemClock.elapsedRealtime());
                Reporter.report(context, mapState(state, false), 1, String.valueOf(hash), 0L, false, 0, null);
            }
        }
    }

    public static int mapState(int state, boolean success) {
        // success matters only for state 1, which maps to 2 on success and 1 otherwise. State 4
        // maps to 5, and unknown states map to 0.
        switch (state) {
            case 1:
                return success ? 2 : 1;
            case 2:
                return 4;
            case 3:
                return 3;
            case 4:
                return 5;
            case 5:
                return 6;
            default:
                return 0;
        }

    }

}
