package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

import org.json.JSONObject;

public final class WebViewTracker2 extends TrackingListener {

    public static final String TAG = StringFog.decrypt("", "");

    public final LayoutChangeHandler layoutChangeListener;

    public final LifecycleHandler lifecycleCallback;

    public final WeakHashMap sessions = new WeakHashMap();

    public final WeakHashMap registeredViews = new WeakHashMap();

    public final WeakHashMap layoutListenedViews = new WeakHashMap();

    public ViewabilityConfig config = new ViewabilityConfig();

    public AdUnitCallback adUnitCallback;

    public Class adHostClass;

    public final ArrayList trackedViews;

    public WebViewTracker2(JSONObject json, AdUnitCallback adUnitCallback) {
        ArrayList views = new ArrayList();
        this.trackedViews = views;
        this.config = new ViewabilityConfig(json);
        this.adUnitCallback = adUnitCallback;
        this.layoutChangeListener = new LayoutChangeHandler(this);
        LifecycleHandler callback = new LifecycleHandler(this);
        this.lifecycleCallback = callback;
        CallbackRegistry.getInstance().addListener(callback);
    }

    public static void processViews(WebViewTracker2 tracker, ArrayList views) {
        viewLoop:
        for (int i = 0; i < views.size(); i++) {
            View view = (View) views.get(i);
            ViewabilityConfig config = tracker.config;
            if (tracker.adUnitCallback != null) {
                List prefixes = config.layoutClassPrefixes;
                if (prefixes != null && !prefixes.isEmpty()) {
                    String packageName = view.getClass().getPackage().getName();
                    Iterator iterator = prefixes.iterator();
                    String prefix;
                    // skip the view unless its package starts with one of the prefixes (cut to three parts)
                    do {
                        if (!iterator.hasNext()) {
                            continue viewLoop;
                        }
                        prefix = (String) iterator.next();
                        if (!TextUtils.isEmpty(prefix)) {
                            List parts = Arrays.asList(prefix.split(StringFog.decrypt("", "")));
                            if (parts.size() > 3) {
                                prefix = TextUtils.join(StringFog.decrypt("", ""), parts.subList(0, 3));
                            }
                        } else {
                            prefix = null;
                        }
                    } while (TextUtils.isEmpty(prefix) || !packageName.startsWith(prefix));
                }
                AdUnitCallback callback = tracker.adUnitCallback;
                RuleEvaluator evaluator = callback.evaluator;
                AdUnit adUnit = callback.adUnit;
                AdRule rule = adUnit.rule;
                List single = Collections.singletonList(view);
                if (!evaluator.evaluate(rule, rule.extras, adUnit, single).isMatched()) {
                    continue;
                }
            }
            if (config.trackInvisible) {
                if (tracker.registeredViews.get(view) == null) {
                    tracker.registeredViews.put(view, tracker);
                    tracker.reportView(new JSONObject(), view, null);
                } else if (config.reportRepeatedViews) {
                    tracker.reportView(new JSONObject(), view, null);
                }
            } else {
                Class<WebView> webViewClass = WebView.class;
                ArrayList webViews = new ArrayList();
                ViewTreeUtils.collectMatchingViews(view, webViewClass, null, false, config.captureContent, config.viewIds, config.excludedClassNames, webViews);
                if (view instanceof WebView) {
                    webViews.add(view);
                }
                int size = webViews.size();
                int index = 0;
                while (index < size) {
                    Object item = webViews.get(index);
                    index++;
                    WebView webView = (WebView) item;
                    if (tracker.registeredViews.get(webView) == null && webView.getClass().getName().startsWith(config.webViewClassPrefix)) {
                        WebViewSession session = new WebViewSession();
                        tracker.sessions.put(webView, session);
                        String interfaceName = config.jsInterfaceName;
                        List ignoredPackages = TextUtils.isEmpty(config.ignoredPackagePrefix) ? null
                                : Arrays.asList(config.ignoredPackagePrefix.split(StringFog.decrypt("", "")));
                        boolean injectOnLoad = config.injectOnLoad;
                        boolean scanEnabled = config.scanEnabled;
                        boolean requireVisibleArea = config.requireVisibleArea;
                        session.injectOnLoad = injectOnLoad;
                        session.scriptConfig = new ScriptConfig(interfaceName, requireVisibleArea);
                        session.scanEnabled = scanEnabled;
                        session.ignoredPackages = ignoredPackages;
                        session.listener = new SessionListener(tracker);
                        session.attach(webView);
                        session.viewId = Integer.toHexString(webView.hashCode());
                        tracker.registeredViews.put(webView, tracker);
                    }
                }
            }
        }
    }

    @Override
    public final String describe(Object obj) {
        Activity activity = (Activity) obj;
        return null;
    }

    public final void release() {
        this.next = null;
        CallbackRegistry.getInstance().removeListener(this.lifecycleCallback);
        HashSet hashSet = new HashSet(this.layoutListenedViews.keySet());
        this.layoutListenedViews.clear();
        Iterator it = hashSet.iterator();
        while (it.hasNext()) {
            ((View) it.next()).removeOnLayoutChangeListener(this.layoutChangeListener);
        }
    }

    public final void scheduleScan(View view) {
        try {
            if (this.adHostClass == null) {
                this.adHostClass = Class.forName(this.config.adHostClassName);
            }
            Activity currentActivity = ActivityTracker2.getInstance().getCurrentActivity();
            if (currentActivity == null) {
                return;
            }
            if (!this.config.excludedViewIds.isEmpty()) {
                Activity viewActivity = ViewTreeUtils.findActivity(view);
                if (viewActivity != null && this.config.excludedViewIds.contains(viewActivity.getClass().getName())) {
                    return;
                }
            }
            TaskExecutor.execute(new ViewScanTask(this, currentActivity, view));
        } catch (Throwable th) {
            Logger.error(TAG, StringFog.decrypt("", "") + this.config.adHostClassName
                    + StringFog.decrypt("", "") + th.getLocalizedMessage());
            release();
        }
    }
}
