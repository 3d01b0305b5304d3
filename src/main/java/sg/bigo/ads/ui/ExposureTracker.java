/*
 * Reports page exposure once for each action and page type. markStart or onPageLeave stamps a
 * start time, and reportShow stamps a show time, classifies the show and reports its delay.
 * onPageLeave then reports how long the page was shown. The arrays hold 10 slots, so page types
 * and actions must be 0 to 9; an out-of-range index throws an exception that is swallowed, and the
 * report is dropped.
 */
package sg.bigo.ads.ui;

import android.os.SystemClock;

import java.lang.reflect.Array;
import java.util.HashMap;

import sg.bigo.ads.info.AdInfo;
import sg.bigo.ads.report.Reporter;

public final class ExposureTracker {
    /**
     * A value of 0 forces action 2 in reportShow.
     */
    public long sessionStart;

    /**
     * Baseline for the last duration that reportShow sends for page types other than 1.
     */
    public long otherStartTime;

    // Action recorded per page type
    public final int[] pageActions;

    /**
     * Per page type, the first stamp from markStart or onPageLeave; 0 means unset.
     */
    public final long[] startTimes;

    /**
     * Per page type, the latest reportShow time; reportDuration measures from it.
     */
    public final long[] showTimes;

    // Indexed by [action][pageType]
    public final boolean[][] showReported;

    // Indexed by [action][pageType]
    public final boolean[][] durationReported;

    /**
     * When true, reportShow still records times and actions but sends nothing.
     */
    public boolean showReportDisabled;

    public ExposureTracker() {
        this.sessionStart = 0L;
        this.otherStartTime = 0L;
        this.pageActions = new int[10];
        this.startTimes = new long[10];
        this.showTimes = new long[10];
        this.showReported = (boolean[][]) Array.newInstance((Class<?>) Boolean.TYPE, 10, 10);
        this.durationReported = (boolean[][]) Array.newInstance((Class<?>) Boolean.TYPE, 10, 10);
        this.showReportDisabled = false;
    }

    public final void reportShow(AdInfo adInfo, int pageType) {
        try {
            this.showTimes[pageType] = SystemClock.elapsedRealtime();
            // For example, with sessionStart at 1000 and now at 4000, 3000 ms have passed, which
            // is within 5000, so the action is 1; at 7000 it would be 2.
            this.pageActions[pageType] = this.sessionStart != 0 && SystemClock.elapsedRealtime() - this.sessionStart <= 5000 ? 1 : 2;
            int action = this.pageActions[pageType];
            if (!this.showReportDisabled) {
                boolean[][] reported = this.showReported;
                if (!reported[action][pageType]) {
                    reported[action][pageType] = true;
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    long[] starts = this.startTimes;
                    // If no start was stamped, starts[pageType] is 0 and the cost becomes the
                    // whole elapsedRealtime.
                    long cost = elapsedRealtime - starts[pageType];
                    Reporter.reportPageShow(adInfo, pageType, action, cost, pageType == 1 ? SystemClock.elapsedRealtime() - starts[pageType] : SystemClock.elapsedRealtime() - this.otherStartTime);
                    return;
                }
            }
        } catch (Exception ignored) {
        }
    }

    public final void onPageLeave(AdInfo adInfo, int pageType) {
        try {
            if (this.startTimes[pageType] == 0) {
                this.startTimes[pageType] = SystemClock.elapsedRealtime();
            }
            // A duration is reported only after a show. Because showTimes is left set, resetting
            // the action to 0 makes a later leave report under action 0.
            if (this.showTimes[pageType] != 0) {
                reportDuration(adInfo, pageType, this.pageActions[pageType]);
                this.pageActions[pageType] = 0;
            }
        } catch (Exception ignored) {
        }
    }

    public final void markStart(int pageType) {
        try {
            if (this.startTimes[pageType] == 0) {
                this.startTimes[pageType] = SystemClock.elapsedRealtime();
            }
        } catch (Exception ignored) {
        }
    }

    public final void reportDuration(AdInfo adInfo, int pageType, int action) {
        HashMap<String, String> map;
        try {
            boolean[] reported = this.durationReported[action];
            if (reported[pageType]) {
                return;
            }
            // The flag is set before sending, so an exception during the report still blocks any
            // further report for this pair.
            reported[pageType] = true;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            long[] shows = this.showTimes;
            long cost = elapsedRealtime - shows[pageType];
            // A null adInfo still reports page type, action and cost.
            if (adInfo == null) {
                map = new HashMap<>();
            } else {
                map = Reporter.buildParams(adInfo, null, false);
            }
            map.put("page_type", String.valueOf(pageType));
            map.put("action", String.valueOf(action));
            map.put("cost", String.valueOf(cost));
            Reporter.report("06002056", map);
        } catch (Exception ignored) {
        }
    }
}
