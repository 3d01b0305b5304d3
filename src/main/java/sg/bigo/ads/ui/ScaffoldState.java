/*
 * Holds the mutable state of an ad page's web content load and reacts to web load callbacks.
 * Progress updates drive a progress bar until the page reaches 80 percent with no errors. Either
 * that or the page-finished callback hides the loading view. The event callbacks are empty, and
 * only progress and page-finished change state here; most public counters and flags are not
 * written by this class.
 */
package sg.bigo.ads.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import sg.bigo.ads.adpage.ReportContext;
import sg.bigo.ads.core.AdContext;
import sg.bigo.ads.media.ImageInfo;
import sg.bigo.ads.utils.CountdownBase;
import sg.bigo.ads.web.WebLoadListener;
import sg.bigo.ads.webpage.PageInfo;

public final class ScaffoldState implements WebLoadListener {

    public final IconHolder iconHolder;
    public final AdContext adContext;
    public PageInfo pageInfo;
    public boolean finished = false;
    public int errorCount;
    public int retryCount;
    public int loadStatus;
    public boolean ready = false;
    public boolean opened;
    public int startCount;
    public int reloadCount;
    public ImageInfo imageInfo;
    /**
     * Starts at 5, so the progress bar only advances on reports above 5.
     */
    public int lastProgress = 5;
    public ProgressBar progressBar;
    public View loadingView;
    /**
     * Volatile so a change made on one thread is seen by others; it keeps hideLoadingView from
     * hiding the view twice.
     */
    public volatile boolean loadingVisible;
    public CountdownBase countdown;

    public ScaffoldState(AdContext adContext, IconHolder iconHolder) {
        this.adContext = adContext;
        this.iconHolder = iconHolder;
    }

    /**
     * Does nothing unless a loading view exists and is marked visible, so repeat calls are
     * harmless.
     */
    public final void hideLoadingView() {
        if (loadingView != null && loadingVisible) {
            loadingVisible = false;
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public final boolean shouldOverrideLoading() {
        return false;
    }

    @Override
    public final void onPageClosed() {
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        // At 80 percent with no recorded errors the page counts as shown; otherwise the bar is
        // advanced.
        if (newProgress >= 80 && errorCount == 0) {
            hideLoadingView();
        } else {
            ProgressBar pb = progressBar;
            // Only forward moves update the bar, and the value is capped at 95 so the bar never
            // looks complete while loading; a report of 98 shows as 95, and a drop from 60 to 40
            // leaves the bar unchanged.
            if (pb != null && newProgress > lastProgress) {
                pb.setProgress(newProgress > 95 ? 95 : newProgress);
            }
        }
        // Recorded even when the bar is not updated, so the next comparison uses the latest report
        // rather than the highest one.
        lastProgress = newProgress;
    }

    @Override
    public final void onEventStart(ReportContext context, long reportId) {
    }

    @Override
    public final void onEventProgress(ReportContext context, long reportId) {
    }

    @Override
    public final void onEventPause(ReportContext context, long reportId) {
    }

    @Override
    public final void onEventResume(ReportContext context, long reportId) {
    }

    @Override
    public final void onEventEnd(ReportContext context) {
    }

    @Override
    public final void onEventSkip(ReportContext context) {
    }

    @Override
    public final void onEventClick(ReportContext context) {
    }

    @Override
    public final void onEventError(ReportContext context) {
    }

    @Override
    public final void onEventShow(ReportContext context) {
    }

    @Override
    public final void onPageFinished() {
        finished = true;
        hideLoadingView();
    }

    /**
     * True only when ready is set and loadStatus equals 3; this class changes neither value.
     */
    public final boolean isLoadFinished() {
        return ready && loadStatus == 3;
    }
}
