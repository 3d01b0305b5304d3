/*
 * Exposes a view container's start and end bounds, its children by index and each child's start
 * and end edges.
 */
package unnamed;

import android.view.View;

public interface LayoutAccessor {
    int getStartBound();

    int getEndBound();

    View getChildAt(int index);

    int getViewStart(View view);

    int getViewEnd(View view);
}
