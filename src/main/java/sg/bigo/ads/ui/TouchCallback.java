/*
 * Made by TouchTracker.wrapListener when a zone hit reports to the AdContext. Taps become
 * reportClick with fixed arguments 1 and 5. Touch reports pass all six values unchanged.
 */
package sg.bigo.ads.ui;

import sg.bigo.ads.core.AdContext;
import sg.bigo.ads.event.ClickEvent;
import sg.bigo.ads.render.TouchResultListener;

// 上报前标记宿主已被触摸，再转交给listener
public final class TouchCallback implements TouchResultListener {

    public final TouchTracker owner;

    public final AdContext listener;

    public TouchCallback(TouchTracker owner, AdContext listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void onAdTapped(ClickEvent adEntity) {
        // host must be set before any report arrives here.
        this.owner.host.touched = true;
        this.listener.reportClick(adEntity, 1, 5);
    }

    @Override
    public final void onAdTouchReport(int x, int y, int downX, int downY, int flags, int action) {
        this.owner.host.touched = true;
        this.listener.onAdTouchReport(x, y, downX, downY, flags, action);
    }
}
