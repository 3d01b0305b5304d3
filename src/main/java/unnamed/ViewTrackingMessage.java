/*
 * Builds a view-tracking log message for one View, with the text picked by kind. The string is
 * made only when invoke runs.
 */
package unnamed;

import android.view.View;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewTrackingMessage extends Lambda implements Function0 {
    public final int kind;
    public final View view;

    public ViewTrackingMessage(View view, int kind) {
        super(0);
        this.kind = kind;
        this.view = view;
    }

    /**
     * Kinds 0, 4 and 9 give the same start text. Kinds 1 and 5, and any kind above 9 or below 0,
     * give the stop text. Kinds 2, 3, 6, 7 and 8 describe failed checks. The view is appended by
     * string concatenation, so its toString value appears, or null if there is no view.
     */
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "Start tracking - " + this.view;
            case 1:
                return "Stop tracking - " + this.view;
            case 2:
                return "Check failed: view visibility (false), must be true - " + this.view;
            case 3:
                return "Check failed: view window focus (false), must be true - " + this.view;
            case 4:
                return "Start tracking - " + this.view;
            case 5:
                return "Stop tracking - " + this.view;
            case 6:
                return "Check failed: view is completely clipped - " + this.view;
            case 7:
                return "Check failed: content or root layout not found - " + this.view;
            case 8:
                return "Check failed: view is out of current window - " + this.view;
            case 9:
                return "Start tracking - " + this.view;
            default:
                return "Stop tracking - " + this.view;
        }
    }
}
