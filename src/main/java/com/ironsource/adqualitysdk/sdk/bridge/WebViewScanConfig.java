package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

public final class WebViewScanConfig extends TrackerConfig {
    public String hostClassName;
    public String parentClassName;
    public String targetClassName;

    public WebViewScanConfig(JSONObject json) {
        ArrayList excludedList;
        this.hostClassName = json.optString(StringFog.decrypt("", ""));
        this.targetClassName = json.optString(StringFog.decrypt("", ""));
        this.parentClassName = json.optString(StringFog.decrypt("", ""));
        this.configName = json.optString(StringFog.decrypt("", ""));
        this.started = false;
        this.mraidEnabled = (TextUtils.isEmpty(json.optString(StringFog.decrypt("", ""))) && !json.optBoolean(StringFog.decrypt("", "")) && !json.optBoolean(StringFog.decrypt("", ""))) ? false : true;
        this.injectOnLoad = json.optBoolean(StringFog.decrypt("", ""));
        this.requireVisibleArea = json.optBoolean(StringFog.decrypt("", ""));
        boolean empty = TextUtils.isEmpty(json.optString(StringFog.decrypt("", "")));
        this.activeIds = empty ? null : Arrays.asList(json.optString(StringFog.decrypt("", "")).split(StringFog.decrypt("", "")));
        this.captureContent = json.optBoolean(StringFog.decrypt("", ""), true);
        this.recursiveScanEnabled = false;
        this.jsEventsEnabled = json.optBoolean(StringFog.decrypt("", ""));
        this.jsEventsValidateViewability = json.optBoolean(StringFog.decrypt("", ""));
        JSONArray excludedArray = json.optJSONArray(StringFog.decrypt("", ""));
        if (excludedArray != null) {
            excludedList = new ArrayList();
            for (int i = 0; i < excludedArray.length(); i++) {
                Object item = excludedArray.opt(i);
                if (item != null) {
                    excludedList.add(item);
                }
            }
        } else {
            excludedList = null;
        }
        if (excludedList != null) {
            this.excludedIds = excludedList;
        }
    }

    public WebViewScanConfig() {
    }
}
