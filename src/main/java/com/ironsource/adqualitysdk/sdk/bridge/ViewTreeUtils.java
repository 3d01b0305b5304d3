package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class ViewTreeUtils {

    public static final Rect tempRect;

    static {
        StringFog.decrypt("", "");
        tempRect = new Rect();
    }

    /**
     * Drops references whose view is gone or no longer among the current views and returns the dropped views
     * that are still alive.
     */
    public static ArrayList removeMissingViews(ArrayList references, ArrayList currentViews) {
        Set present = Collections.newSetFromMap(new IdentityHashMap<>());
        present.addAll(currentViews);
        ArrayList removed = new ArrayList();
        Iterator it = references.iterator();
        while (it.hasNext()) {
            View view = (View) ((WeakReference) it.next()).get();
            if (view != null && present.contains(view)) {
                continue;
            }
            it.remove();
            if (view != null) {
                removed.add(view);
            }
        }
        return removed;
    }

    public static void collectFromActivity(Activity activity, Class cls, int viewId, String prefix, boolean firstOnly, boolean includeNested, List ids, List excludedClassNames, ArrayList result) {
        if (viewId != -1) {
            View findViewById = activity.findViewById(viewId);
            if (cls.isInstance(findViewById)) {
                result.add(findViewById);
                if (firstOnly) {
                    return;
                }
            }
            collectMatchingViews(findViewById, cls, prefix, firstOnly, includeNested, ids, excludedClassNames, result);
            if (result.size() > 0 && firstOnly) {
                return;
            }
        }
        View content = activity.findViewById(android.R.id.content);
        if (content != null) {
            collectFromRoot(content, cls, prefix, firstOnly, includeNested, ids, excludedClassNames, result);
        }
    }

    public static Activity findActivity(View view) {
        if (view != null) {
            View root;
            for (root = view; root.getId() != android.R.id.content && root.getParent() instanceof View; root = (View) root.getParent()) {
            }
            for (Context context = root.getContext(); context instanceof ContextWrapper; context = ((ContextWrapper) context).getBaseContext()) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }
            }
            View content = view.findViewById(android.R.id.content);
            if (content != null && content.getContext() instanceof Activity) {
                return (Activity) content.getContext();
            }
        }
        return null;
    }

    /** Climbs to the topmost parent group and collects matching views from there. */
    public static void collectFromRoot(View view, Class cls, String prefix, boolean firstOnly, boolean includeNested, List ids, List excludedClassNames, ArrayList result) {
        if (view.getParent() != null && view.getParent() instanceof ViewGroup) {
            collectFromRoot((View) view.getParent(), cls, prefix, firstOnly, includeNested, ids, excludedClassNames, result);
            return;
        }
        collectMatchingViews(view, cls, prefix, firstOnly, includeNested, ids, excludedClassNames, result);
    }

    public static boolean matches(View view, Class cls, String prefix, List ids, List excludedClassNames) {
        return cls.isInstance(view) && (ids == null || ids.isEmpty() || ids.contains(view.getId()))
                && (excludedClassNames == null || !excludedClassNames.contains(view.getClass().getName()))
                && (prefix == null || view.getClass().getName().startsWith(prefix));
    }

    public static void collectMatchingViews(View view, Class cls, String prefix, boolean firstOnly, boolean includeNested, List ids, List excludedClassNames, ArrayList result) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childAt = viewGroup.getChildAt(i);
                if (matches(childAt, cls, prefix, ids, excludedClassNames)) {
                    result.add(childAt);
                    if (firstOnly) {
                        return;
                    }
                    if (includeNested) {
                        collectMatchingViews(childAt, cls, prefix, firstOnly, includeNested, ids, excludedClassNames, result);
                    }
                } else {
                    collectMatchingViews(childAt, cls, prefix, firstOnly, includeNested, ids, excludedClassNames, result);
                    if (result != null && result.size() > 0 && firstOnly) {
                        return;
                    }
                }
            }
        }
    }
}
