/*
 * Provides a shared match-parent layout params object with all margins set to zero, and a
 * recursive check for layout transitions that are in progress.
 */
package unnamed;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

public final class ViewLayoutUtils {
    public static final ViewGroup.MarginLayoutParams EMPTY_MARGINS;

    static {
        (EMPTY_MARGINS = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)).setMargins(0, 0, 0, 0);
    }

    /**
     * Searches depth-first and returns true as soon as this group or any descendant has a
     * LayoutTransition whose isChangingLayout is true. A view that is not a ViewGroup, or a group
     * with no such transition anywhere below it, yields false.
     */
    public static boolean hasLayoutTransition(final View view) {
        if (view instanceof ViewGroup) {
            final ViewGroup viewGroup = (ViewGroup)view;
            final LayoutTransition layoutTransition = viewGroup.getLayoutTransition();
            if (layoutTransition != null && layoutTransition.isChangingLayout()) {
                return true;
            }
            for (int childCount = viewGroup.getChildCount(), i = 0; i < childCount; ++i) {
                if (hasLayoutTransition(viewGroup.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
