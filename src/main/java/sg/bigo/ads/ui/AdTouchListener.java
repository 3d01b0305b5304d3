/*
 * Turns touches on an ad container into click reports. On down, it stores the raw point in the
 * shared TouchTracker and picks the pressed view: topView, bottomView, or a registered descendant
 * found by findTouchedViews. In mode 3, a move past the slop marks the gesture as moved. On up, it
 * finds the target the same way and checks the mode's rule against the pressed view. It then
 * reports coordinates with a chosen listener and action code, so each up is judged only against
 * the down before it.
 */
package sg.bigo.ads.ui;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import sg.bigo.ads.api.NativeAdView;
import sg.bigo.ads.core.AdContext;
import sg.bigo.ads.render.TouchResultListener;

import unnamed.ListUtils;

public final class AdTouchListener implements View.OnTouchListener {
    /**
     * Reset on every down and set only in mode 3. The mode 3 check on up reads it.
     */
    public boolean moved;

    public final TouchTracker owner;

    public final View view;

    public final int touchMode;

    public final int slop;

    public final AdContext listener;

    public final int flags;

    public AdTouchListener(TouchTracker owner, View view, int touchMode, int slop, AdContext listener) {
        this.owner = owner;
        this.view = view;
        this.touchMode = touchMode;
        this.slop = slop;
        this.listener = listener;
        // Fixed at 11 and sent as the flags argument of every report this listener makes.
        this.flags = 11;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            owner.downX = event.getRawX();
            owner.downY = event.getRawY();

            view.getScrollX();
            view.getScrollY();

            moved = false;

            // 先检查顶部/底部区域，再查找被按下的已绑定view
            owner.pressedView = null;

            // The top zone is tested first, so it wins where the zones overlap. The bottom zone is
            // the last touchSlopZone pixels above bottomZoneBound, and it is off when
            // touchSlopZone is 0 or less. With 1800 and 100, any downY above 1700 picks
            // bottomView.
            if (owner.downY < owner.topZoneBound) {
                owner.pressedView = owner.topView;
            } else if (owner.touchSlopZone > 0 && owner.downY > owner.bottomZoneBound - owner.touchSlopZone) {
                owner.pressedView = owner.bottomView;
            }

            if (owner.pressedView == null) {
                ArrayList<View> matchedViews = new ArrayList<View>();
                owner.findTouchedViews(
                        view,
                        event.getRawX(),
                        event.getRawY(),
                        0,
                        new int[2],
                        matchedViews);
                // When nothing matches, pressedView stays null, and mode 2 and mode 3 compare
                // against that null.
                owner.pressedView = matchedViews.size() > 0 ? (View) ListUtils.pick(1, matchedViews) : null;
            }

            // Consuming the down keeps the later move and up events coming to this listener. A
            // scroll container is left to handle the down itself.
            return !view.isScrollContainer();

        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // touchMode 3: 超出slop即视为移动
            if (touchMode == 3
                    && !(Math.abs(event.getRawX() - owner.downX) < slop && Math.abs(event.getRawY() - owner.downY) < slop)) {
                // With slop 16, a move of 20 pixels on either axis marks the gesture, and it stays
                // marked until the next down.
                moved = true;
            }

        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float rawX = event.getRawX();
            float rawY = event.getRawY();
            View upTarget = null;

            if (rawY < owner.topZoneBound) {
                upTarget = owner.topView;
            } else if (owner.touchSlopZone > 0 && rawY > owner.bottomZoneBound - owner.touchSlopZone) {
                upTarget = owner.bottomView;
            }

            if (upTarget == null) {
                ArrayList<View> matchedViews = new ArrayList<View>();
                owner.findTouchedViews(
                        view,
                        event.getRawX(),
                        event.getRawY(),
                        0,
                        new int[2],
                        matchedViews);

                upTarget = matchedViews.size() > 0 ? (View) ListUtils.pick(1, matchedViews) : null;
            }

            //
            // touchMode 2: 按下和抬起须为同一view
            // touchMode 3: 同上，且不允许发生移动
            // 其他: 抬起位置有目标即上报
            //
            if (touchMode == 2 && owner.pressedView == upTarget
                    || touchMode == 3 && owner.pressedView == upTarget && !moved
                            && Math.abs(rawX - owner.downX) < slop
                            && Math.abs(rawY - owner.downY) < slop
                    || touchMode != 2 && touchMode != 3 && upTarget != null) {

                // Mode 3 also needs the up point itself within the slop of the down point. Top and
                // bottom zone hits report as the container with action 24 or 25. A registered view
                // reports with its own listener, and its Integer tag from bindTouch becomes the
                // action.
                TouchResultListener result = null;
                int action = 0;
                if (upTarget == owner.topView) {
                    upTarget = view;

                    // this.listener is passed only when hasBottomZone is set, which makes
                    // wrapListener wrap it in a TouchCallback. Otherwise defaultListener passes
                    // through unchanged. The bottom branch does the same with hasTopZone.
                    result = TouchTracker.wrapListener(owner, this.listener, owner.hasBottomZone ? this.listener : owner.defaultListener);

                    action = 24;

                } else if (upTarget == owner.bottomView) {
                    upTarget = view;

                    result = TouchTracker.wrapListener(owner, this.listener, owner.hasTopZone ? this.listener : owner.defaultListener);

                    action = 25;
                } else if (upTarget != null) {
                    result = owner.viewTags.get(upTarget);
                    Object tag = upTarget.getTag();
                    action = tag instanceof Integer ? ((Integer) tag).intValue() : 0;
                }

                if (upTarget != null) {
                    if (result == null) {
                        // A registered view with no listener entry reports to defaultListener.
                        result = owner.defaultListener;
                    }

                    int[] loc = new int[2];
                    View current = v;
                    v.getLocationOnScreen(loc);

                    // x and y are relative to v. sx and sy convert the stored raw down point into
                    // v's coordinates by subtracting v's screen position.
                    int x = (int) event.getX();
                    int y = (int) event.getY();

                    int sx = (int) owner.downX - loc[0];
                    int sy = (int) owner.downY - loc[1];

                    // 累加父view的偏移，直到容器view或NativeAdView
                    int level = 0;
                    // Adds parent offsets until reaching the container or a NativeAdView, for at
                    // most 100 levels. bindTouch sets this listener on the container, so v is then
                    // the container and the first pass stops at once.
                    for (; level < 100 && current.getParent() instanceof ViewGroup; current = (View) current.getParent()) {
                        level++;
                        if (current == this.view || current instanceof NativeAdView) {
                            break;
                        }
                        x += current.getLeft();
                        sx += current.getLeft();
                        y += current.getTop();
                        sy += current.getTop();
                    }

                    if (result != null) {
                        result.onAdTouchReport(x, y, sx, sy, flags, action);
                    }
                }

            }

            // The up is consumed only when it stays within the slop of the down point. A drag
            // returns false.
            if (Math.abs(rawX - owner.downX) < slop && Math.abs(rawY - owner.downY) < slop) {
                return true;
            }
        }

        return false;
    }

}
