/*
 * Detects swipes on an ad layout. On press it stores the point in the AdLayout; on release it
 * compares the two points, and past a 10px threshold it notifies the layout and reports a type-8
 * click through the controller's ad. Every event is consumed.
 */
package sg.bigo.ads.ui;

import android.view.MotionEvent;
import android.view.View;

public final class ClickTouchListener implements View.OnTouchListener {

    public final AdLayout adLayout;

    public ClickTouchListener(AdLayout adLayout) {
        this.adLayout = adLayout;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // Actions other than ACTION_DOWN (0) and ACTION_UP (1), such as moves, do nothing.
        if (action != 0) {
            if (action != 1) {
                return true;
            }
            AdLayout layout = this.adLayout;
            int downX = layout.downX;
            int downY = layout.downY;
            int upX = (int) motionEvent.getX();
            int upY = (int) motionEvent.getY();
            // The pointer moved more than 10px between down and up
            if (Math.max(Math.abs(downX - upX), Math.abs(downY - upY)) > 10.0d) {
                // For example, a press at (100, 100) and a release at (105, 120) give max(5, 20) =
                // 20, which counts as a swipe. The view's tag must be an Integer, because it is
                // unboxed for the report.
                this.adLayout.onSwipe();
                ((AdController) this.adLayout.controller).getAd().reportClick((int) motionEvent.getX(), (int) motionEvent.getY(), this.adLayout.downX, this.adLayout.downY, 8, ((Integer) view.getTag()).intValue());
                return true;
            }
            return true;
        }
        this.adLayout.downX = (int) motionEvent.getX();
        this.adLayout.downY = (int) motionEvent.getY();
        return true;
    }
}
