/*
 * Holds per-component configuration taken from a loosely typed map. The constructor hands the map
 * to applyConfig, which resolves each lookup key through ConfigKeys and copies any value it finds
 * into a string field through the setters. A nested map entry becomes extras and also supplies the
 * session key. The Android context is set only through setContext. Fields are package-private, so
 * classes in this package can read or write them without the accessors.
 */
package com.mbridge.msdk.config.component.inner.model;

import android.content.Context;

import com.mbridge.msdk.config.component.common.util.ConfigKeys;

import java.util.Map;

public class ComponentConfigModel {

    Map<String, Object> extras;

    Context context;

    String userId;

    String token;

    String appKey;

    String sessionKey;

    public ComponentConfigModel(Map<String, Object> extras) {
        applyConfig(extras);
    }

    /**
     * Can be called again on an existing model: only entries present in the map overwrite fields,
     * so absent ones keep earlier values, and a null map changes nothing.
     */
    public void applyConfig(Map<String, Object> extras){
        if(extras!=null){
            Object userId = extras.get(ConfigKeys.get("117"));
            if(userId!=null){
                setUserId(String.valueOf(userId));
            }

            Object appKey = extras.get(ConfigKeys.get("116"));
            if(appKey!=null){
                setAppKey(String.valueOf(appKey));
            }

            Object obj = extras.get(ConfigKeys.get("159"));
            if(obj instanceof Map){
                Map extrasMap = (Map)obj;
                setExtras(extrasMap);
                // If the nested map is non-empty but has no session entry, String.valueOf turns
                // the null lookup into the text "null", and that text is stored as the session
                // key.
                if(!extrasMap.isEmpty()){
                    setSessionKey(String.valueOf(extrasMap.get(ConfigKeys.get("160"))));
                }
            }

            Object token = extras.get(ConfigKeys.get("100"));
            if(token!=null){
                setToken(String.valueOf(token));
            }
        }
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public String getUserId() {
        return userId;
    }

    public Map<String, Object> getExtras() {
        return extras;
    }

    public String getToken() {
        return token;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setExtras(Map<String, Object> extras) {
        this.extras = extras;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
