package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

public final class WebViewEventForwarder implements ActivityListener {

    public final WebViewEventTarget target;

    public WebViewEventForwarder(WebViewEventTarget tracker) {
        this.target = tracker;
    }

    @Override
    public final void onImpression(JSONObject ev, View view, Object source) {
        target.onImpression(ev, (WebView) view, (Activity) source);
    }

    @Override
    public final void onCustom(JSONObject ev, View view, CommandHandler params, Object source) {
        target.onCustom(ev, (WebView) view, params, (Activity) source);
    }

    @Override
    public final void onStart(JSONObject ev, View view, Object source) {
        target.onStart(ev, (WebView) view, (Activity) source);
    }

    @Override
    public final void onClick(JSONObject ev, View view, Object source) {
        target.onClick(ev, (WebView) view, (Activity) source);
    }

    @Override
    public final void onFocus(JSONObject ev, View view, Object source) {
        target.onFocus(ev, (WebView) view, (Activity) source);
    }

    @Override
    public final void onPress(JSONObject ev, View view, Object source) {
        target.onPress(ev, (WebView) view, (Activity) source);
    }

    @Override
    public final void onLoad(JSONObject ev, View view, CommandHandler params, Object source) {
        target.onLoad(ev, (WebView) view, params, (Activity) source);
    }

    @Override
    public final void onRender(JSONObject ev, View view, LayoutListener params, Object source) {
        target.onRender(ev, (WebView) view, params, (Activity) source);
    }
}
