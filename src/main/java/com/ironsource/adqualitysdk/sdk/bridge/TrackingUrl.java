package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONObject;

import unnamed.ExceptionUtil;
import unnamed.Strings;

public abstract class TrackingUrl {
    public final String baseUrl;
    public final String path;
    public final String apiKey;
    public final String suffix;
    public boolean useStoredParams;
    public static final String FIELD_SEPARATOR = StringFog.decrypt("", "");
    public static final String PARAM_SEPARATOR = StringFog.decrypt("", "");

    public TrackingUrl(String uRl, String str, String str2, String str3) {
        this.useStoredParams = true;
        this.baseUrl = uRl;
        this.path = str;
        this.apiKey = str2;
        this.suffix = str3;
    }

    public final String getStoredParams() {
        String str = StringFog.decrypt("", "");
        SdkConfig sdkConfig = (SdkConfig) ConfigProvider.getConfig();
        JSONObject configJson;
        synchronized (sdkConfig) {
            configJson = sdkConfig.configJson;
        }
        String optString = configJson.optString(sdkConfig.reservedParamsKey);
        if (!this.useStoredParams || TextUtils.isEmpty(optString))
            return str;

        return StringFinisher.finish("", "", ExceptionUtil.newBuilder(str)
                .append(PARAM_SEPARATOR)
                .append(optString));
    }

    public final String buildUrl(String uuid) {
        StringBuilder builder = ExceptionUtil.newBuilder(getStoredParams());
        Strings.appendPair(this.baseUrl, "", builder, "");
        String separator = FIELD_SEPARATOR;
        StringBuilder urlBuilder = StringParts.appendPart("8A==\n", "3ox4KBEB7xY=\n",
                StringParts.appendPart("rw==\n", "gMjs6W4Y8IQ=\n", builder.append(separator), uuid)
                        .append(StringFog.decrypt("", "")).append(this.path), separator);
        urlBuilder.append(StringFog.decrypt("", ""));
        Strings.appendPair(this.apiKey, "", urlBuilder, "");
        return urlBuilder.append(this.suffix).toString();
    }

    public String buildDefaultUrl() {
        StringBuilder builder = ExceptionUtil.newBuilder(getStoredParams());
        Strings.appendPair(this.baseUrl, "", builder, "");
        Strings.appendPair(this.path, "", builder, "");
        Strings.appendPair(FIELD_SEPARATOR, "", builder, "");
        Strings.appendPair(this.apiKey, "", builder, "");
        return builder.append(this.suffix).toString();
    }
}
