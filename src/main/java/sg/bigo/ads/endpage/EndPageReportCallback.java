/*
 * Relays an ad item's report events to the end page's tracker. The item's position is looked up
 * through the page's handler, and a progress report task for that position goes to TaskRunner only
 * while the tracker is enabled.
 */
package sg.bigo.ads.endpage;

import sg.bigo.ads.model.AdItem;
import sg.bigo.ads.model.ReportListener;
import sg.bigo.ads.thread.TaskRunner;
import sg.bigo.ads.track.ProgressReportTask;
import sg.bigo.ads.track.Tracker;

public final class EndPageReportCallback implements ReportListener {
    public final BaseEndCard endPage;
    public final AdItem adItem;

    public EndPageReportCallback(BaseEndCard baseEndCard, AdItem adItem) {
        this.endPage = baseEndCard;
        this.adItem = adItem;
    }

    @Override
    public final void reportProgress() {
        Tracker tracker = this.endPage.tracker;
        int position = this.endPage.handler.getPosition(this.adItem.data);
        if (tracker.enabled) {
            TaskRunner.execute(2, new ProgressReportTask(tracker, position));
        }
    }

    @Override
    public final void clearAndReport() {
        this.adItem.listener = null;
        reportProgress();
    }
}
