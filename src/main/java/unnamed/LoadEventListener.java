/*
 * Declares callbacks for the stages of a load: started, completed, canceled and failed, plus
 * upstream discards and downstream format changes. Each callback receives an int and a PeriodId,
 * and onLoadError also gets the IOException and a boolean.
 */
package unnamed;

import java.io.IOException;

public interface LoadEventListener {
    void onDownstreamFormatChanged(int i, PeriodId periodId, LoadedMediaData mediaData);

    void onLoadCanceled(int i, PeriodId periodId, LoadEventData eventData, LoadedMediaData mediaData);

    void onLoadCompleted(int i, PeriodId periodId, LoadEventData eventData, LoadedMediaData mediaData);

    void onLoadError(int i, PeriodId periodId, LoadEventData eventData, LoadedMediaData mediaData, IOException iOException, boolean z);

    void onLoadStarted(int i, PeriodId periodId, LoadEventData eventData, LoadedMediaData mediaData, int i2);

    void onUpstreamDiscarded(int i, PeriodId periodId, LoadedMediaData mediaData);
}
