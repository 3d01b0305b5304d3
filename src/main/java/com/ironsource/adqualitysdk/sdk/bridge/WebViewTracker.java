package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class WebViewTracker extends TrackerBase implements View.OnLayoutChangeListener {
    public static final String LOG_TAG = StringFog.decrypt("", "");

    public final WeakHashMap viewStates = new WeakHashMap();
    public final ArrayList listeners = new ArrayList();
    public ViewState primaryState;
    public ViewTracker tracker;
    public String name;
    public boolean enabled;
    public List pendingItems;
    public boolean attached;

    public abstract Object createState(WebView webView);

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        try {
            if (v instanceof WebView) {
                WebView webView = (WebView) v;
                if (this.viewStates.containsKey(webView)) {
                    processView(webView);
                }
            }
        } catch (Throwable e) {
            ErrorLogger3.logError(LOG_TAG, StringFog.decrypt("", ""), e, false);
        }
    }

    public final void processView(WebView webView) {
        ViewState viewState = (ViewState) this.viewStates.get(webView);
        if (!this.enabled || !viewState.state.active) {
            return;
        }
        if (!(ViewUtils.createWebViewClient(webView) instanceof WebViewClientProxy)) {
            viewState.installClient();
        }
        ViewTracker viewTracker = this.tracker;
        viewTracker.getClass();
        try {
            ThreadRunner.run(new ViewRunnable(viewTracker, webView));
        } catch (Exception e) {
            Logger3.log(ViewTracker.LOG_TAG, StringFog.decrypt("", "") + e.getLocalizedMessage());
        }
    }

    @Override
    public final String encodeId(Object obj) {
        return this.name;
    }

    public final void track(WebView webView) {
        if (webView == null || this.viewStates.containsKey(webView)) {
            return;
        }
        String str = StringFog.decrypt("", "");
        WeakHashMap weakHashMap = ViewState.instances;
        ViewState viewState = (ViewState) weakHashMap.get(webView);
        if (viewState == null) {
            viewState = new ViewState(webView, str);
            weakHashMap.put(webView, viewState);
        }
        if (this.primaryState == null) {
            this.primaryState = viewState;
        }
        this.viewStates.put(webView, viewState);
        LayoutListener layoutListener = new LayoutListener(this);
        this.listeners.add(layoutListener);
        viewState.listeners.add(layoutListener);
        processView(webView);
        webView.addOnLayoutChangeListener(this);
    }

    // URL-decodes the given text and parses it as JSON; yields an empty object on failure
    public static JSONObject decodeJson(WebViewTracker webViewTracker, String str) {
        try {
            String decoded = URLDecoder.decode(str, StringFog.decrypt("", ""));
            if (!TextUtils.isEmpty(decoded)) {
                return new JSONObject(decoded);
            }
        } catch (Exception e) {
            String tag = LOG_TAG;
            Logger3.logException(tag, tag, StringFog.decrypt("", ""), e, null, false);
        }
        return new JSONObject();
    }

    @Override
    public final void onClick(JSONObject params, View view, Object state) {
        WebView webView = (WebView) view;
        params.remove(JsonKeys.VIEW_KEY);
        super.onClick(params, webView, state);
    }

    public final void addWindowState(JSONObject jSONObject, WebView webView, Object obj) {
        if (webView != null) {
            try {
                jSONObject.put(JsonKeys.WINDOW_ATTACHED, webView.getWindowToken() != null);
            } catch (JSONException unused) {
            }
        }
        super.onPress(jSONObject, webView, obj);
    }

    @Override
    public final void onPress(JSONObject jSONObject, View view, Object obj) {
        addWindowState(jSONObject, (WebView) view, obj);
    }
}
