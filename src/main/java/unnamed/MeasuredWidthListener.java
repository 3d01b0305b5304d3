package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import kotlin.jvm.functions.Function1;

/**
 * Reports the host's measured width to the callback each time it changes, and detaches itself on
 * the first layout pass that keeps the last reported width.
 */
public final class MeasuredWidthListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public Integer lastWidth;
    public final ViewGroup host;
    public final Function1 callback;

    public MeasuredWidthListener(ViewGroup host, Function1 callback) {
        this.host = host;
        this.callback = callback;
    }

    @Override
    public final void onGlobalLayout() {
        // 1. Stop listening once the width is the same as the last reported one
        Integer lastWidth = this.lastWidth;
        View host = this.host;

        // A null lastWidth means nothing has been reported yet, so the first pass never removes
        // the listener.
        if (lastWidth != null) {
            int currentWidth = host.getMeasuredWidth();
            if (lastWidth.intValue() == currentWidth) {
                ViewTreeObserver observer = host.getViewTreeObserver();
                observer.removeOnGlobalLayoutListener(this);
                return;
            }
        }

        // 2. Check if width and height are greater than zero
        boolean isWidthAndHeightGreaterThanZero =
                host.getMeasuredWidth() > 0 && host.getMeasuredHeight() > 0;

        // Passes where either dimension is zero are skipped without recording a width, so an
        // unmeasured host is never reported.
        if (isWidthAndHeightGreaterThanZero) {
            // 3. Check if width has changed
            int currentWidth = host.getMeasuredWidth();
            boolean widthHasChanged = (lastWidth == null || lastWidth.intValue() != currentWidth);

            if (widthHasChanged) {
                // 4. Report the new width
                this.lastWidth = host.getMeasuredWidth();
                callback.invoke(host);
            }
        }
    }
}
