package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import org.json.JSONObject;

public final class NoOpTrackingListener implements ActivityListener {

    @Override
    public final void onFocus(JSONObject params, View view, Object reference) {

    }

    @Override
    public final void onStart(JSONObject params, View view, Object reference) {

    }

    @Override
    public final void onLoad(JSONObject params, View view, CommandHandler destinationHandler, Object reference) {

    }

    @Override
    public final void onCustom(JSONObject params, View view, CommandHandler originHandler, Object reference) {

    }

    @Override
    public final void onRender(JSONObject params, View view, LayoutListener listener, Object reference) {

    }

    @Override
    public final void onImpression(JSONObject params, View view, Object reference) {

    }

    @Override
    public final void onClick(JSONObject params, View view, Object reference) {

    }

    @Override
    public final void onPress(JSONObject params, View view, Object reference) {

    }
}
