/*
 * Checks whether a view is visible enough. It takes the view's on-screen rectangle, then climbs
 * through its ancestors. At each level it measures how much of that rectangle each later visible
 * sibling leaves uncovered. The first sibling that leaves less than the threshold fails the check
 * with a warning. Only a mode whose EnumSupport ordinal is 0 does this measuring; the other modes
 * pass.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * Visibility check that fails when visible views drawn above the given {@link View}
 * cover too much of it.
 */
public final class ViewOverlapChecker implements VisibilityChecker {

    public static final OverlapLogger logger = new OverlapLogger("OverlapMetric");
    public final int mode;
    public final float threshold;

    public ViewOverlapChecker(final int mode, final float percents) {
        // Throwing null raises a NullPointerException, so mode must be nonzero.
        if (mode == 0) {
            throw null;
        }
        this.mode = mode;
        // The threshold is the share of the view that must stay uncovered, in the same units as
        // the computed ratio; percents of 30 gives 0.7.
        threshold = (100F - percents) / 100F;
    }

    @Override
    public final boolean checkVisibility(final View view) {
        // The holder lets the loop swap in each ancestor in turn, and the logging objects receive
        // the holder itself rather than a fixed view.
        final ValueHolder otherView = new ValueHolder(0);
        otherView.value = view;
        switch (EnumSupport.ordinalOf(mode)) {
            case 0:
                {
                    final Rect viewRect = new Rect();
                    // A false result means no part of the view is on screen, which fails the check
                    // at once. Otherwise viewRect receives the visible part in global coordinates.
                    if (((View) otherView.value).getGlobalVisibleRect(viewRect)) {
                        final View root = ((View) otherView.value).getRootView();
                        final ViewGroup rootViewGroup = root instanceof ViewGroup ? (ViewGroup) root : null;
                        final ViewParent parent = ((View) otherView.value).getParent();
                        ViewGroup parentViewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                        // Each pass tests the current view's later siblings and then moves up a
                        // level. The climb stops after the root view group or at a parent that is
                        // not a ViewGroup.
                        while (parentViewGroup != null) {
                            // only siblings after the current view are drawn above it
                            for (int i = parentViewGroup.indexOfChild((View) otherView.value) + 1, count = parentViewGroup.getChildCount(); i < count; ++i) {
                                final View child = parentViewGroup.getChildAt(i);
                                if (child.getVisibility() == View.VISIBLE) {
                                    final Rect childRect = ViewBounds.getBoundsInWindow(child);
                                    if (Rect.intersects(viewRect, childRect)) {
                                        final int unusedMarker = RectMath.marker;
                                        final int area = viewRect.width() * viewRect.height();
                                        final float overlap;
                                        // A zero-area rectangle counts as fully covered, with
                                        // ratio 0, so it fails whenever the threshold is above 0.
                                        if (area == 0) {
                                            overlap = 0F;
                                        } else {
                                            // Example: a view at 0,0,100,100 has an area of 10000.
                                            // A child at 50,0,150,100 overlaps 50 by 100, which is
                                            // 5000. The uncovered ratio is 0.5, below 0.7, so the
                                            // check fails.
                                            final int overlapWidth = Math.max(0, Math.min(viewRect.right, childRect.right) - Math.max(viewRect.left, childRect.left));
                                            final int overlapHeight = Math.max(0, Math.min(viewRect.bottom, childRect.bottom) - Math.max(viewRect.top, childRect.top));
                                            // fraction of the view's area left uncovered by the child
                                            overlap = (float) (area - overlapHeight * overlapWidth) / area;
                                        }
                                        if (overlap < threshold) {
                                            logger.warn(null, new OverlapFailRunnable(overlap, this, otherView, child));
                                            return false;
                                        }
                                    }
                                }
                            }
                            // Checking the root ends the climb; its siblings are not examined.
                            if (parentViewGroup != rootViewGroup) {
                                otherView.value = parentViewGroup;
                                final ViewParent nextParent = parentViewGroup.getParent();
                                parentViewGroup = nextParent instanceof ViewGroup ? (ViewGroup) nextParent : null;
                            } else {
                                parentViewGroup = null;
                            }
                        }
                    } else {
                        // A view with no visible part fails here, and the warning text is built
                        // from the holder.
                        logger.warn(null, new LazyMessage(otherView, 20));
                        return false;
                    }
                }
                return true;
            case 1:
                // Ordinals 1 and 2 skip the geometry, log a debug message and pass. Any other
                // ordinal passes silently.
                logger.debug(null, new OverlapRunnable(this, 0));
                return true;
            case 2:
                logger.debug(null, new OverlapRunnable(this, 1));
                return true;
            default:
                return true;
        }
    }
}
