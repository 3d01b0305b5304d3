package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.util.Log;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public abstract class ErrorLogger3 {
    public static WeakReference callbackRef;

    public static void logWithTag(String tag, String message, String prefix, String details) {
        try {
            String tagKey;
            if (!TextUtils.isEmpty(prefix)) {
                tagKey = prefix + StringFog.decrypt("", "") + tag;
                Logger3.log(tag, StringFog.decrypt("", "") + tagKey + StringFog.decrypt("", ""), false);

                StringBuilder logBuilder = new StringBuilder();
                logBuilder.append(message);
                if (details != null) {
                    logBuilder.append("\n").append(details);
                }
                String logMessage = logBuilder.toString();
                Logger3.log(tag, logMessage, false);

                WeakReference ref = callbackRef;
                CallbackDispatcher dispatcher = (CallbackDispatcher) ref.get();
                if (dispatcher != null) {
                    String tagForListener = tag;
                    String messageForListener = message;
                    String nameForListener = tagKey;
                    String versionForListener = details;
                    JSONObject eventForListener = null;
                    boolean isRetry = false;
                    dispatcher.dispatch(tagForListener, messageForListener, nameForListener, versionForListener, eventForListener, isRetry);
                }
            }
        } catch (Throwable ignored) {
        }
    }

    public static void logException(String tag, String message, Throwable throwable, boolean printToConsole, boolean isInternal, boolean isStable) {
        try {
            if (printToConsole) {
                Logger3.log(tag, message, isStable);
                if (throwable != null) {
                    String errorKey = StringFog.decrypt("", "");
                    Logger3.log(tag, tag, errorKey, throwable, null, isStable);
                }
            } else {
                Logger3.log(tag, tag, message, throwable, null, isStable);
            }

            String errorMessage = StringFog.decrypt("", "") + tag;
            logInternal(tag, message, errorMessage, throwable, null, null, false, isInternal, isStable);
        } catch (Throwable ignored) {
        }
    }

    public static void logInternal(String tag, String message, String suffix, Throwable cause, LogException logException, JSONObject errorData, boolean isClientError, boolean isRemote, boolean isStackTrace) {
        String errorDetails;
        try {
            if (isClientError) {
                String prefix = StringFog.decrypt("", "");
                suffix += prefix + tag;
                errorDetails = message + StringFog.decrypt("", "") + suffix + StringFog.decrypt("", "");
                Logger3.log(tag, tag, errorDetails, cause, logException, isStackTrace);
            }

            WeakReference ref = callbackRef;
            Object listener = ref.get();
            if (listener != null) {
                CallbackDispatcher dispatcher = (CallbackDispatcher) listener;

                String tagToPass = tag;
                String messageToPass = message;
                String suffixToPass = suffix;
                String errorToPass;
                if (logException != null) {
                    errorToPass = logException.toString();
                } else if (cause instanceof LogException) {
                    errorToPass = cause.toString();
                } else {
                    errorToPass = Log.getStackTraceString(cause);
                }
                JSONObject logDataToPass = errorData;
                boolean isRemoteToPass = isRemote;

                dispatcher.dispatch(tagToPass, messageToPass, suffixToPass, errorToPass, logDataToPass, isRemoteToPass);
            }
        } catch (Throwable ignored) {
        }
    }

    public static void logError(String tag, String message, Throwable error, boolean isFatal) {
        try {
            boolean printStackTrace = isFatal;
            logException(tag, message, error, printStackTrace, false, false);
        } catch (Throwable ignored) {
        }
    }
}
