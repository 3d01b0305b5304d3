/*
 * Gesture listener that turns flings into focus moves on the host activity's focus owner. It uses
 * a shared GestureState for the lock flag and the axis kind. Every callback that returns a value
 * returns true, so the detector keeps delivering events for the gesture.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class FlingGestureListener implements GestureDetector.OnGestureListener {

    public final GestureState state;

    public FlingGestureListener(GestureState state) {
        this.state = state;
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        // GestureDetector delivers the later fling only when onDown returns true.
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent downEvent, MotionEvent moveEvent, float velocityX, float velocityY) {
        GestureState gestureState = this.state;
        ActivityHost activityHost = (ActivityHost) gestureState.target;
        // A locked state ignores flings. Kind 1 reacts only to flings that are more horizontal
        // than vertical, kind 2 only to ones that are more vertical, and any other kind does
        // nothing.
        if (!gestureState.locked) {
            int kind = gestureState.kind;
            if (kind == 1) {
                // A positive velocityX moves focus with direction 1, otherwise direction 2. For
                // example, velocityX -800 with velocityY 100 gives direction 2; for vertical
                // flings a positive velocityY gives 1.
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    ((FocusManager) activityHost.activity.getFocusOwner()).moveFocus(velocityX > 0.0f ? 1 : 2, false);
                }
            } else if (kind == 2 && Math.abs(velocityY) > Math.abs(velocityX)) {
                ((FocusManager) activityHost.activity.getFocusOwner()).moveFocus(velocityY <= 0.0f ? 2 : 1, false);
            }
        }
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
    }

    @Override
    public final boolean onScroll(MotionEvent downEvent, MotionEvent moveEvent, float distanceX, float distanceY) {
        return true;
    }

    @Override
    public final void onShowPress(MotionEvent motionEvent) {
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        return true;
    }
}
