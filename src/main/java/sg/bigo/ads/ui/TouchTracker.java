/*
 * Holds the touch state shared with one AdTouchListener. bindTouch tags and registers views and
 * installs the listener on the container, which then reads and writes downX, downY, pressedView
 * and the zone fields during each gesture. findTouchedViews hit-tests registered views, and
 * wrapListener picks how zone hits report.
 */
package sg.bigo.ads.ui;

import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;

import sg.bigo.ads.AdsR;
import sg.bigo.ads.core.AdContext;
import sg.bigo.ads.render.TouchResultListener;

public final class TouchTracker {
    /**
     * Used as the touch mode when bindTouch creates a listener. It is unrelated to
     * findTouchedViews' depth parameter.
     */
    public int depth = 0;

    public ActionHost host;

    // touch attrs
    public float downX;
    public float downY;
    public boolean moving;
    public boolean clickable;
    public View pressedView;
    public View topView;
    public View bottomView;
    public final HashMap<View, TouchResultListener> viewTags = new HashMap<View, TouchResultListener>();
    public boolean enabled;
    public int touchSlopZone;
    public boolean hasTopZone;
    public int topZoneBound;
    public boolean hasBottomZone;
    public int bottomZoneBound;
    public boolean pressed;

    public final DefaultTouchResultListener defaultListener = new DefaultTouchResultListener();

    // 递归查找包含触摸点、带Integer tag且已登记的view，最多10层
    public final void findTouchedViews(View view, float rawX, float rawY, int depth, int[] loc, ArrayList<View> matchedViews) {
        // A call at depth 10 still tests its view, while its children at 11 stop.
        if (depth > 10) {
            return;
        }
        depth++;
        if (view == null) {
            return;
        }
        view.getLocationOnScreen(loc);
        int x = loc[0];
        int y = loc[1];

        // Bounds are strict. For a view at x 100 with width 50, rawX 101 to 149 hits, while 100
        // and 150 miss.
        if (rawX > x && rawX < x + view.getWidth() && rawY > y && rawY < y + view.getHeight()) {
            Object tag = view.getTag();
            if (tag instanceof Integer && viewTags.containsKey(view)) {
                matchedViews.add(view);
            }
        }

        // Children are searched even when the parent missed, and matches are collected parent
        // first.
        if (view instanceof ViewGroup) {
            ViewGroup container = (ViewGroup) view;
            int i = 0;
            int childCount = container.getChildCount();
            for (; i < childCount; i++) {
                findTouchedViews(container.getChildAt(i), rawX, rawY, depth, loc, matchedViews);
            }
        }

    }

    public static TouchResultListener wrapListener(TouchTracker owner, AdContext listener, TouchResultListener listener2) {
        if (listener2 == listener) {
            return new TouchCallback(owner, listener);
        }
        return listener2;
    }

    public final void bindTouch(AdContext listener, View containerView, View forView, int flags, TouchResultListener listener2) {

        containerView.getTag();
        containerView.setTag(AdsR.id.content, "TouchView");
        // This Integer tag is both the action reported on up and what findTouchedViews requires.
        forView.setTag(Integer.valueOf(flags));

        if (listener2 != null) {
            viewTags.put(forView, listener2);
        }

        int touchMode = depth;
        if (listener2 == null) {
            forView.setOnTouchListener(null);
            return;
        }

        int overallSlop = ViewConfiguration.get(containerView.getContext()).getScaledTouchSlop();

        // Each call replaces the container's listener with one using the current depth as its
        // mode, and views registered earlier stay in viewTags.
        containerView.setOnTouchListener(new AdTouchListener(this, containerView, touchMode, overallSlop, listener));

    }

}
