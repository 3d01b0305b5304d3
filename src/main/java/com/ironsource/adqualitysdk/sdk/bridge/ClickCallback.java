package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Arrays;

import org.json.JSONObject;

import unnamed.Strings;

public final class ClickCallback extends ActivityEventHandler {
    public final EventController handler;

    public final boolean reportEnabled;

    public ClickCallback(EventController handler, boolean sendWithCapture) {
        this.handler = handler;
        reportEnabled = sendWithCapture;
    }

    @Override
    public final void onDestroy(JSONObject payload, View webView, Activity activity) {
        dispatchEvent(StringFog.decrypt("", ""), payload, webView, null, activity);
    }

    @Override
    public final void onMessageEventActivity(JSONObject payload, View parent, Message2 message, Activity activity) {
        dispatchEvent(StringFog.decrypt("", ""), payload, parent, message, activity);
    }

    @Override
    public final void onBridgeEventActivity(JSONObject payload, View parent, WebViewMessageBridge bridge, Activity activity) {
        dispatchEvent(StringFog.decrypt("", ""), payload, parent, bridge, activity);
    }

    @Override
    public final void onMessageAction(JSONObject payload, View webView, Message2 message, Object param) {
        Activity activity = (Activity) param;
        dispatchEvent(StringFog.decrypt("", ""), payload, webView, message, activity);
    }

    @Override
    public final void onResume(JSONObject payload, View parent, Activity activity) {
        dispatchEvent(StringFog.decrypt("", ""), payload, parent, null, activity);
    }

    @Override
    public final void onCreate(JSONObject payload, View parent, Activity activity) {
        dispatchEvent(StringFog.decrypt("", ""), payload, parent, null, activity);
    }

    @Override
    public final void onPause(JSONObject payload, View parent, Activity activity) {
        dispatchEvent(StringFog.decrypt("", ""), payload, parent, null, activity);
    }

    @Override
    public final void onBridgeEvent(JSONObject payload, View webView, WebViewMessageBridge bridge, Object param) {
        Activity activity = (Activity) param;
        dispatchEvent(StringFog.decrypt("", ""), payload, webView, bridge, activity);
    }

    @Override
    public final void onMessageEvent(JSONObject payload, View view, Message2 message, Object args) {
        Activity activity = (Activity) args;
        dispatchEvent(StringFog.decrypt("", ""), payload, view, message, activity);
    }

    @Override
    public final void onMessageActionActivity(JSONObject payload, View webView, Message2 message, Activity activity) {
        dispatchEvent(StringFog.decrypt("", ""), payload, webView, message, activity);
    }

    @Override
    public final void onRestart(JSONObject payload, View parent, Activity activity) {
        dispatchEvent(StringFog.decrypt("", ""), payload, parent, null, activity);
    }

    public final void dispatchEvent(String name, JSONObject payload, View view, Object header, Activity activity) {
        EventController.tryLoadAd(handler, Strings.concatDecrypted("", "", name), reportEnabled, false, Arrays.asList(payload, view, header, activity));
    }
}
