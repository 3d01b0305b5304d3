package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.ref.Reference;

import org.json.JSONObject;

public final class LayoutListener implements WebViewListener {
    public final WebViewTracker controller;

    public LayoutListener(WebViewTracker tracker) {
        controller = tracker;
    }

    @Override
    public final void postMessage(WebView view, String message, boolean isTrustedCall) {
        ThreadRunner.execute(new PostMessageTask(this, view, message, isTrustedCall));
    }

    @Override
    public final void onViewReady(WebView view) {
        controller.processView(view);
    }

    @Override
    public final void onMessage(WebView view, String nativeUrl, String args) {
        String command = args.substring(0, args.indexOf('?'));
        String paramStr = args.substring(args.indexOf('?') + 1);

        if (command.equals(StringFog.decrypt("", ""))) {
            controller.processView(view);
        } else if (command.equals(StringFog.decrypt("", ""))) {
            JSONObject json = WebViewTracker.decodeJsonParam(controller, paramStr);
            controller.addWindowState(json, view, controller.createState(view));
        } else if (command.equals(StringFog.decrypt("", ""))) {
            JSONObject json = WebViewTracker.decodeJsonParam(controller, paramStr);
            StateRecord record = controller.primaryState;
            Reference reference;
            CommandHandler handler;
            if (record != null && (reference = record.holder.reference) != null) {
                handler = (CommandHandler) reference.get();
            } else {
                handler = null;
            }
            controller.onCustom(json, view, handler, controller.createState(view));
        } else if (command.equals(StringFog.decrypt("", ""))) {
            JSONObject json = WebViewTracker.decodeJsonParam(controller, paramStr);
            json.remove(JsonKeys.KEY_INTERNAL);
            controller.onImpression(json, view, controller.createState(view));
        } else if (command.equals(StringFog.decrypt("", ""))) {
            JSONObject json = WebViewTracker.decodeJsonParam(controller, paramStr);
            String tag = json.optString(StringFog.decrypt("", ""));
            String id = json.optString(StringFog.decrypt("", ""));
            String key = json.optString(StringFog.decrypt("", ""));
            String value = json.optString(StringFog.decrypt("", ""));
            try {
                ErrorLogger3.logWithTag(tag, id, key, value);
            } catch (Throwable th) {
                // ignore
            }
        }
    }

    @Override
    public final void sendEvent(WebView view, String eventName) {
        try {
            JSONObject eventUrn = new JSONObject();
            eventUrn.put(JsonKeys.KEY_NAME, eventName);
            eventUrn.put(JsonKeys.KEY_TYPE, JsonKeys.TYPE_EVENT);
            JSONObject eventMessage = new JSONObject();
            eventMessage.put(JsonKeys.KEY_DATA, eventUrn);
            controller.onRender(eventMessage, view, this, controller.createState(view));
        } catch (Exception ex) {
            ErrorLogger3.logError(
                    StringFog.decrypt("", ""),
                    StringFog.decrypt("", ""),
                    ex,
                    false);
        }
    }
}
