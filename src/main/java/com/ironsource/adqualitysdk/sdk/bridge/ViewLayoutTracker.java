package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.WeakHashMap;

import org.json.JSONObject;

public final class ViewLayoutTracker extends HierarchyTracker implements ChartboostListener, View.OnLayoutChangeListener {

    public Class targetClass;

    public WebViewScanConfig scanConfig;

    public final WeakHashMap trackedViews = new WeakHashMap();

    public static final String TAG = StringFog.decrypt("", "");

    public static View findChildOfClass(View view, Class cls) {
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View childAt = viewGroup.getChildAt(i);
            if (cls.isAssignableFrom(childAt.getClass())) {
                return childAt;
            }
            View found = findChildOfClass(childAt, cls);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static View findChildByClassPrefix(View view, String prefix) {
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View childAt = viewGroup.getChildAt(i);
            if (childAt.getClass().getName().startsWith(prefix)) {
                return childAt;
            }
            View found = findChildByClassPrefix(childAt, prefix);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public ViewLayoutTracker(JSONObject json) {
        super(null);
        this.scanConfig = new WebViewScanConfig();
        applyConfig(json);
    }

    @Override
    public final WebViewTracker createTracker() {
        return new DefaultWebViewTracker();
    }

    @Override
    public final View asView(Object obj) {
        return (View) obj;
    }

    @Override
    public final void collectViews(Object obj, ArrayList arrayList) {
        ViewTreeUtils.collectMatchingViews((View) obj, WebView.class, this.scanConfig.hostClassName, true, false, null, this.scanConfig.excludedIds, arrayList);
    }

    @Override
    public final void onViewAdded(View view) {
        View target = findChildOfClass(view, this.targetClass);
        if (target != null) {
            if (!this.trackedViews.containsKey(target)) {
                this.trackedViews.put(target, Boolean.TRUE);
                startTracking(new JSONObject(), (Object) target, Integer.toHexString(target.hashCode()));
                return;
            }
            return;
        }
        if (TextUtils.isEmpty(this.scanConfig.parentClassName)) {
            return;
        }
        // the target is not there yet; wait for the parent's next layout pass
        View parent = findChildByClassPrefix(view, this.scanConfig.parentClassName);
        if (parent != null) {
            parent.addOnLayoutChangeListener(this);
        }
    }

    @Override
    public final void onViewRemoved(View view) {
        View target = findChildOfClass(view, this.targetClass);
        if (target != null) {
            if (this.trackedViews.remove(target) != null) {
                stopTracking(target);
            }
        }
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        try {
            View target = findChildOfClass(view, this.targetClass);
            if (target != null) {
                if (!this.trackedViews.containsKey(target)) {
                    this.trackedViews.put(target, Boolean.TRUE);
                    startTracking(new JSONObject(), (Object) target, Integer.toHexString(target.hashCode()));
                }
                view.removeOnLayoutChangeListener(this);
            }
        } catch (Throwable th) {
            ErrorLogger2.report(TAG, StringFog.decrypt("", ""), th, false);
        }
    }

    @Override
    public final ActivityListener getListener() {
        return this;
    }

    public final void applyConfig(JSONObject json) {
        WebViewScanConfig webViewScanConfig = new WebViewScanConfig(json);
        this.config = webViewScanConfig;
        this.scanConfig = webViewScanConfig;
        try {
            this.targetClass = Class.forName(webViewScanConfig.targetClassName);
            CallbackRegistry.getInstance().addListener(this);
        } catch (ClassNotFoundException e) {
            Logger.warn(TAG, StringFog.decrypt("", "") + webViewScanConfig.targetClassName + StringFog.decrypt("", "") + e.getLocalizedMessage());
        }
    }
}
