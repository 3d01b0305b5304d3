/*
 * Searches a view tree for the view that should receive an unhandled key event, visiting only
 * views recorded in keyDispatchingViews.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.R$id;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public final class UnhandledKeyDispatcher {
    public static final ArrayList pendingViews = new ArrayList();
    public WeakHashMap keyDispatchingViews;
    public SparseArray keyedListeners;
    public WeakReference lastFocusedView;

    public final View findUnhandledTarget(View view) {
        WeakHashMap weakHashMap = this.keyDispatchingViews;
        if (weakHashMap != null && weakHashMap.containsKey(view)) {
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                // Children are tried from last to first, so a matching descendant found later in
                // child order wins over earlier siblings and over the parent itself.
                for (int childCount = viewGroup.getChildCount() - 1; childCount >= 0; childCount--) {
                    View findUnhandledTarget = findUnhandledTarget(viewGroup.getChildAt(childCount));
                    if (findUnhandledTarget != null) {
                        return findUnhandledTarget;
                    }
                }
            }
            ArrayList arrayList = (ArrayList) view.getTag(R$id.tag_unhandled_key_listeners);
            if (arrayList != null) {
                int size = arrayList.size() - 1;
                if (size >= 0) {
                    throw ListenerFailures.at(size, arrayList);
                }
            }
        }
        // Null results from a missing map, from a view not in the map, or from a view with no
        // matching descendant and no listener list.
        return null;
    }
}
