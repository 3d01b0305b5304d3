/*
 * Applies the owning command task's click-area mode to a countdown button. Modes 1 and 2 are
 * passed to setBtnClickArea, mode 3 attaches a touch listener with an enlarged rectangle to the
 * given view, and any other mode does nothing.
 */
package sg.bigo.ads.touch;

import android.graphics.Rect;
import android.view.View;

import sg.bigo.ads.ad.interstitial.AdCountDownButton;

public final class ClickAreaUpdater implements Runnable {
    public final CommandTask owner;
    public final AdCountDownButton button;
    public final View view;

    public ClickAreaUpdater(CommandTask owner, AdCountDownButton button, View view) {
        this.owner = owner;
        this.button = button;
        this.view = view;
    }

    @Override
    public final void run() {
        int mode = this.owner.owner.clickAreaMode;
        if (mode != 1) {
            if (mode != 2) {
                if (mode == 3) {
                    // Grow the button's hit rectangle by half its width and height on each side
                    Rect rect = new Rect();
                    button.getHitRect(rect);
                    int width = rect.width();
                    int height = rect.height();
                    // Negative insets expand the rectangle, and the halves use integer division. A
                    // 40x20 hit rect grows by 20 and 10 on each side, giving 80x40 around the same
                    // centre.
                    rect.inset(-width / 2, -height / 2);
                    View closeView = button.getCloseView();
                    // If either the target view or the close view is null, mode 3 installs nothing
                    // and touches stay as they were.
                    if (view != null && closeView != null) {
                        view.setOnTouchListener(new ExpandedTouchListener(rect, closeView));
                    }
                }
                return;
            }
            button.setBtnClickArea(2);
            return;
        }
        button.setBtnClickArea(1);
    }
}
