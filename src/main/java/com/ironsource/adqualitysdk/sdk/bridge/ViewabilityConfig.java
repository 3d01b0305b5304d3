package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ViewabilityConfig {
    public boolean captureContent;
    public List excludedClassNames = new ArrayList();
    public List excludedViewIds = new ArrayList();
    public boolean injectOnLoad;
    public boolean reportRepeatedViews;
    public boolean requireVisibleArea;
    public boolean enabledByDefault;
    public boolean scanEnabled = false;
    public boolean trackInvisible = false;
    public String adHostClassName;
    public List layoutClassPrefixes = new ArrayList();
    public List viewIds = new ArrayList();
    public String jsInterfaceName;
    public String ignoredPackagePrefix;
    public String webViewClassPrefix;

    public ViewabilityConfig(JSONObject json) {
        ArrayList viewIdList;
        this.adHostClassName = json.optString(StringFog.decrypt("", ""));
        this.webViewClassPrefix = json.optString(StringFog.decrypt("", ""));
        this.jsInterfaceName = json.optString(StringFog.decrypt("", ""));
        this.scanEnabled = json.optBoolean(StringFog.decrypt("", ""));
        json.optBoolean(StringFog.decrypt("", ""));
        this.ignoredPackagePrefix = json.optString(StringFog.decrypt("", ""));
        this.trackInvisible = json.optBoolean(StringFog.decrypt("", ""));
        this.reportRepeatedViews = json.optBoolean(StringFog.decrypt("", ""));
        this.captureContent = json.optBoolean(StringFog.decrypt("", ""));
        this.injectOnLoad = json.optBoolean(StringFog.decrypt("", ""), true);
        this.requireVisibleArea = json.optBoolean(StringFog.decrypt("", ""));
        this.enabledByDefault = json.optBoolean(StringFog.decrypt("", ""), true);
        JSONArray viewIdArray = json.optJSONArray(StringFog.decrypt("", ""));
        if (viewIdArray != null) {
            viewIdList = new ArrayList();
            for (int i = 0; i < viewIdArray.length(); i++) {
                Object item = viewIdArray.opt(i);
                if (item != null) {
                    viewIdList.add(item);
                }
            }
        } else {
            viewIdList = null;
        }
        if (viewIdList != null) {
            this.viewIds = viewIdList;
        }
        JSONArray excludedViewIdArray = json.optJSONArray(StringFog.decrypt("", ""));
        ArrayList excludedViewIdList = null;
        if (excludedViewIdArray != null) {
            excludedViewIdList = new ArrayList();
            for (int i2 = 0; i2 < excludedViewIdArray.length(); i2++) {
                Object item = excludedViewIdArray.opt(i2);
                if (item != null) {
                    excludedViewIdList.add(item);
                }
            }
        }
        if (excludedViewIdList != null) {
            this.excludedViewIds = excludedViewIdList;
        }
        JSONArray excludedClassArray = json.optJSONArray(StringFog.decrypt("", ""));
        ArrayList excludedClassList = null;
        if (excludedClassArray != null) {
            excludedClassList = new ArrayList();
            for (int i3 = 0; i3 < excludedClassArray.length(); i3++) {
                Object item = excludedClassArray.opt(i3);
                if (item != null) {
                    excludedClassList.add(item);
                }
            }
        }
        if (excludedClassList != null) {
            this.excludedClassNames = excludedClassList;
        }
        JSONArray prefixArray = json.optJSONArray(StringFog.decrypt("", ""));
        ArrayList prefixList = null;
        if (prefixArray != null) {
            prefixList = new ArrayList();
            for (int i4 = 0; i4 < prefixArray.length(); i4++) {
                Object item = prefixArray.opt(i4);
                if (item != null) {
                    prefixList.add(item);
                }
            }
        }
        if (prefixList != null) {
            this.layoutClassPrefixes = prefixList;
        }
    }

    public ViewabilityConfig() {
    }
}
