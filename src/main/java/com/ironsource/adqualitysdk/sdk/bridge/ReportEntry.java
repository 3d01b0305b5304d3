package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import unnamed.ExceptionUtil;
import unnamed.Strings;

public final class ReportEntry {
    public final String source;
    public final String type;
    public final String id;
    public final int code;
    public final String message;

    public ReportEntry(String source, String type, String id, int code, String message) {
        this.source = source;
        this.type = type;
        this.id = id;
        this.code = code;
        this.message = message;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        Strings.appendField(source, "", builder, "");
        Strings.appendField(type, "", builder, "");
        Strings.appendField(id, "", builder, "");
        String beforeCode = FogFormatter.format("uw==\n", "krpnrKnJFuk=\n", builder.append(code));
        String result = message != null
                ? FogFormatter.format("lg==\n", "qBcFdh9NjgA=\n", ExceptionUtil.toBuilder(beforeCode)
                        .append(StringFog.decrypt("", ""))
                        .append(message))
                : beforeCode;
        return result;
    }
}
