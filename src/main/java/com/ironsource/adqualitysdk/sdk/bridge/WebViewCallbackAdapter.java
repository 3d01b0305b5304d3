package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

public abstract class WebViewCallbackAdapter implements ActivityListener {
    public abstract void onViewUpdated(JSONObject json, WebView webView, View view);

    public abstract void onViewAttached(JSONObject json, WebView webView, View view);

    public abstract void onViewDetached(JSONObject json, WebView webView, View view);

    public abstract void onMessageSent(JSONObject json, WebView webView, Message2 message, View view);

    public abstract void onViewShown(JSONObject json, WebView webView, View view);

    public abstract void onMessageReceived(JSONObject json, WebView webView, Message2 message, View view);

    public abstract void onBridgeEvent(JSONObject json, WebView webView, WebViewMessageBridge bridge, View view);

    public abstract void onViewHidden(JSONObject json, WebView webView, View view);

    @Override
    public void onMessageSent(JSONObject json, View view, Message2 message, Object obj) {
        onMessageSent(json, (WebView) view, message, (View) obj);
    }

    @Override
    public void onViewDetached(JSONObject json, View view, Object obj) {
        onViewDetached(json, (WebView) view, (View) obj);
    }

    @Override
    public void onViewAttached(JSONObject json, View view, Object obj) {
        onViewAttached(json, (WebView) view, (View) obj);
    }

    @Override
    public void onViewUpdated(JSONObject json, View view, Object obj) {
        onViewUpdated(json, (WebView) view, (View) obj);
    }

    @Override
    public void onViewHidden(JSONObject json, View view, Object obj) {
        onViewHidden(json, (WebView) view, (View) obj);
    }

    @Override
    public void onBridgeEvent(JSONObject json, View view, WebViewMessageBridge bridge, Object obj) {
        onBridgeEvent(json, (WebView) view, bridge, (View) obj);
    }

    @Override
    public void onViewShown(JSONObject json, View view, Object obj) {
        onViewShown(json, (WebView) view, (View) obj);
    }

    @Override
    public void onMessageReceived(JSONObject json, View view, Message2 message, Object obj) {
        onMessageReceived(json, (WebView) view, message, (View) obj);
    }
}
