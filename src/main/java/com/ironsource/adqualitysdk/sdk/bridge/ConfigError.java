package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class ConfigError extends LogException {

    public ConfigError(
            String fileName,
            String methodName,
            String moduleName,
            int lineNumber,
            String message
    ) {
        super(message, new ErrorFrame(fileName, methodName, moduleName, lineNumber), null);
    }

    public ConfigError(
            String fileName,
            String methodName,
            String moduleName,
            int lineNumber,
            String message,
            ErrorCause errorCause
    ) {
        super(message, new ErrorFrame(fileName, methodName, moduleName, lineNumber), errorCause);
    }

    @Override
    public final String getDescription() {
        return StringFog.decrypt("", "");
    }
}
