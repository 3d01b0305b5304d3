package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

import unnamed.Strings;

public final class WebViewEventBridge extends EventHandler {
    public final EventController dispatcher;
    public final boolean enabled;

    public WebViewEventBridge(EventController eventController, boolean enabled) {
        this.dispatcher = eventController;
        this.enabled = enabled;
    }

    @Override
    public final void onWebViewUpdate(JSONObject jSONObject, WebView webView, Activity reference) {
        dispatchEvent(StringFog.decrypt("", ""), jSONObject, webView, null, reference);
    }

    @Override
    public final void onWebViewSignal(JSONObject jSONObject, WebView webView, Activity reference) {
        dispatchEvent(StringFog.decrypt("", ""), jSONObject, webView, null, reference);
    }

    @Override
    public final void onWebViewNotice(JSONObject jSONObject, WebView webView, Activity reference) {
        dispatchEvent(StringFog.decrypt("", ""), jSONObject, webView, null, reference);
    }

    @Override
    public final void onWebViewPayload(JSONObject jSONObject, WebView webView, Object obj, Activity reference) {
        dispatchEvent(StringFog.decrypt("", ""), jSONObject, webView, obj, reference);
    }

    @Override
    public final void onWebViewEvent(JSONObject jSONObject, WebView webView, Activity reference) {
        dispatchEvent(StringFog.decrypt("", ""), jSONObject, webView, null, reference);
    }

    @Override
    public final void onWebViewState(JSONObject jSONObject, WebView webView, Activity reference) {
        dispatchEvent(StringFog.decrypt("", ""), jSONObject, webView, null, reference);
    }

    @Override
    public final void onWebViewData(JSONObject jSONObject, WebView webView, Object obj, Activity reference) {
        dispatchEvent(StringFog.decrypt("", ""), jSONObject, webView, obj, reference);
    }

    @Override
    public final void onViewData(JSONObject jSONObject, View view, EventPayload payload, Object reference) {
        WebView webView = (WebView) view;
        Activity activity = (Activity) reference;
        dispatchEvent(StringFog.decrypt("", ""), jSONObject, webView, payload, activity);
    }

    @Override
    public final void onViewPayload(JSONObject jSONObject, View view, EventPayload payload, Object reference) {
        WebView webView = (WebView) view;
        Activity activity = (Activity) reference;
        dispatchEvent(StringFog.decrypt("", ""), jSONObject, webView, payload, activity);
    }

    @Override
    public final void onWebViewResult(JSONObject jSONObject, WebView webView, Object obj, Activity reference) {
        dispatchEvent(StringFog.decrypt("", ""), jSONObject, webView, obj, reference);
    }

    @Override
    public final void onViewResult(JSONObject jSONObject, View view, EventResult result, Object reference) {
        WebView webView = (WebView) view;
        Activity activity = (Activity) reference;
        dispatchEvent(StringFog.decrypt("", ""), jSONObject, webView, result, activity);
    }

    public final void dispatchEvent(String str, JSONObject jSONObject, WebView webView, Object obj, Activity activity) {
        EventController eventController = this.dispatcher;
        String event = Strings.joinDecrypted("", "", str);
        List asList = Arrays.asList(jSONObject, webView, obj, activity);
        EventController.tryLoadAd(eventController, event, this.enabled, false, asList);
    }
}
