package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import unnamed.Strings;

public abstract class ErrorLogger2 {

    public static final int DEFAULT_LEVEL;

    static {
        DEFAULT_LEVEL = 0;
        StringFog.decrypt("", "");
    }

    public static void log(String tag, String description, Throwable throwable, LogException errorToLog) {
        String tag2 = Strings.decryptAndConcat("", "", tag);
        String description2 = Integer.toHexString(description.hashCode());

        try {
            ErrorLogger3.logInternal(
                    tag2,
                    description,
                    description2,
                    throwable,
                    errorToLog,
                    null,
                    true,
                    false,
                    false
            );
        } catch (Throwable ignored) {
            // failures while reporting are ignored
        }
    }
}
