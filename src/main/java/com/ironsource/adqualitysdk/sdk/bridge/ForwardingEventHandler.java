package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

public final class ForwardingEventHandler extends EventHandler {

    public final EventHandler first;
    public final EventHandler second;

    public ForwardingEventHandler(EventController eventController, EventHandler first, EventHandler second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onStart(JSONObject object, WebView webView, Activity activity) {
        first.onStart(object, webView, activity);
        TaskExecutor.execute(new BeforeStartTask(second, object, webView, activity));
    }

    @Override
    public final void onResume(JSONObject object, WebView webView, Activity activity) {
        first.onResume(object, webView, activity);
        TaskExecutor.execute(new BeforeResumeTask(second, object, webView, activity));
    }

    @Override
    public final void onMessage(JSONObject object, WebView webView, Object service, Activity activity) {
        first.onMessage(object, webView, service, activity);
        TaskExecutor.execute(new BeforeMessageTask(second, object, webView, (LayoutListener) service, activity));
    }

    @Override
    public final void onReceive(JSONObject object, WebView webView, Object eventController, Activity activity) {
        first.onReceive(object, webView, eventController, activity);
        TaskExecutor.execute(new ReceiveTask(second, object, webView,(CommandHandler) eventController, activity));
    }

    @Override
    public final void onSend(JSONObject object, WebView webView, Object eventController, Activity activity) {
        first.onSend(object, webView, eventController, activity);
        TaskExecutor.execute(new SendTask(second, object, webView, (CommandHandler) eventController, activity));
    }

    @Override
    public final void onStop(JSONObject object, WebView webView, Activity activity) {
        first.onStop(object, webView, activity);
        TaskExecutor.execute(new StopTask(second, object, webView, activity));
    }

    @Override
    public final void onDestroy(JSONObject object, WebView webView, Activity activity) {
        first.onDestroy(object, webView, activity);
        TaskExecutor.execute(new DestroyTask(second, object, webView, activity));
    }

    @Override
    public final void onCreate(JSONObject object, WebView webView, Activity activity) {
        first.onCreate(object, webView, activity);
        TaskExecutor.execute(new CreateTask(second, object, webView, activity));
    }
}
