package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;

public abstract class ActivityEventHandler implements ActivityListener {

    @Override
    public void onImpression(JSONObject ev, View view, Object source) {
        onImpression(ev, view, (Activity) source);
    }

    @Override
    public void onClick(JSONObject ev, View view, Object source) {
        onClick(ev, view, (Activity) source);
    }

    @Override
    public void onPress(JSONObject ev, View view, Object source) {
        onPress(ev, view, (Activity) source);
    }

    @Override
    public void onFocus(JSONObject ev, View view, Object source) {
        onFocus(ev, view, (Activity) source);
    }

    @Override
    public void onStart(JSONObject ev, View view, Object source) {
        onStart(ev, view, (Activity) source);
    }

    @Override
    public void onCustom(JSONObject ev, View view, CommandHandler args, Object source) {
        onCustom(ev, view, args, (Activity) source);
    }

    @Override
    public void onLoad(JSONObject ev, View view, CommandHandler args, Object source) {
        onLoad(ev, view, args, (Activity) source);
    }

    @Override
    public void onRender(JSONObject ev, View view, LayoutListener args, Object source) {
        onRender(ev, view, args, (Activity) source);
    }

    public abstract void onImpression(JSONObject event, View view, Activity source);

    public abstract void onClick(JSONObject event, View view, Activity source);

    public abstract void onPress(JSONObject event, View view, Activity source);

    public abstract void onFocus(JSONObject event, View view, Activity source);

    public abstract void onCustom(JSONObject event, View view, CommandHandler params, Activity source);

    public abstract void onStart(JSONObject event, View view, Activity source);

    public abstract void onRender(JSONObject event, View view, LayoutListener params, Activity source);

    public abstract void onLoad(JSONObject event, View view, CommandHandler params, Activity source);
}
