package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

public final class ChromeClientDelegate extends WebChromeClient implements WebClientListener {

    public static final String LOG_TAG = StringFog.decrypt("", "");
    public static final String COMMAND_RETURN_NULL = StringFog.decrypt("", "");
    public static final String COMMAND_RETURN_DELEGATE = StringFog.decrypt("", "");

    public final WebChromeClient delegate;

    public ChromeClientDelegate(WebChromeClient webChromeClient) {
        delegate = webChromeClient;
    }

    @Override
    public final Bitmap getDefaultVideoPoster() {
        try {
            return delegate.getDefaultVideoPoster();
        } catch (Throwable th) {
            ErrorLogger3.logError(
                    LOG_TAG,
                    StringFog.decrypt("", ""),
                    th,
                    false
            );
        }

        return super.getDefaultVideoPoster();
    }

    @Override
    public final View getVideoLoadingProgressView() {
        try {
            return delegate.getVideoLoadingProgressView();
        } catch (Throwable th) {
            ErrorLogger3.logError(
                    LOG_TAG,
                    StringFog.decrypt("", ""),
                    th,
                    false
            );
        }

        return super.getVideoLoadingProgressView();
    }

    @Override
    public final void getVisitedHistory(ValueCallback<String[]> callback) {
        try {
            delegate.getVisitedHistory(callback);
        } catch (Throwable th) {
            ErrorLogger3.logError(
                    LOG_TAG,
                    StringFog.decrypt("", ""),
                    th,
                    false
            );
        }

        super.getVisitedHistory(callback);
    }

    @Override
    public final void onCloseWindow(WebView window) {
        try {
            delegate.onCloseWindow(window);
        } catch (Throwable th) {
            ErrorLogger3.logError(
                    LOG_TAG,
                    StringFog.decrypt("", ""),
                    th,
                    false
            );
        }

        super.onCloseWindow(window);
    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        try {
            return delegate.onConsoleMessage(consoleMessage);
        } catch (Throwable th) {
            ErrorLogger3.logError(
                    LOG_TAG,
                    StringFog.decrypt("", ""),
                    th,
                    false
            );
        }

        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public final boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        try {
            return delegate.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        } catch (Throwable th) {
            ErrorLogger3.logError(
                    LOG_TAG,
                    StringFog.decrypt("", ""),
                    th,
                    false
            );
        }

        return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    @Override
    public final void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
        try {
            delegate.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
        } catch (Throwable th) {
            ErrorLogger3.logError(
                    LOG_TAG,
                    StringFog.decrypt("", ""),
                    th,
                    false
            );
        }

        super.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
    }

    @Override
    public final void onGeolocationPermissionsHidePrompt() {
        try {
            delegate.onGeolocationPermissionsHidePrompt();
        } catch (Throwable th) {
            ErrorLogger3.logError(
                    LOG_TAG,
                    StringFog.decrypt("", ""),
                    th,
                    false
            );
        }

        super.onGeolocationPermissionsHidePrompt();
    }

    @Override
    public final void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        try {
            delegate.onGeolocationPermissionsShowPrompt(origin, callback);
        } catch (Throwable th) {
            ErrorLogger3.logError(
                    LOG_TAG,
                    StringFog.decrypt("", ""),
                    th,
                    false
            );
        }

        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public final void onHideCustomView() {
        try {
            delegate.onHideCustomView();
        } catch (Throwable th) {
            ErrorLogger3.logError(
                    LOG_TAG,
                    StringFog.decrypt("", ""),
                    th,
                    false
            );
        }

        super.onHideCustomView();
    }

    @Override
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        try {
            return delegate.onJsAlert(view, url, message, result);
        } catch (Throwable th) {
            ErrorLogger3.logError(
                    LOG_TAG,
                    StringFog.decrypt("", ""),
                    th,
                    false
            );
        }

        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public final boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        try {
            return delegate.onJsBeforeUnload(view, url, message, result);
        } catch (Throwable th) {
            ErrorLogger3.logError(
                    LOG_TAG,
                    StringFog.decrypt("", ""),
                    th,
                    false
            );
        }

        return super.onJsBeforeUnload(view, url, message, result);
    }

    @Override
    public final boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        try {
            return delegate.onJsConfirm(view, url, message, result);
        } catch (Throwable th) {
            ErrorLogger3.logError(
                    LOG_TAG,
                    StringFog.decrypt("", ""),
                    th,
                    false
            );
        }

        return super.onJsConfirm(view, url, message, result);
    }

    @Override
    public final boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        try {
            return delegate.onJsPrompt(view, url, message, defaultValue, result);
        } catch (Throwable th) {
            ErrorLogger3.logError(
                    LOG_TAG,
                    StringFog.decrypt("", ""),
                    th,
                    false
            );
        }

        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public final boolean onJsTimeout() {
        try {
            delegate.onJsTimeout();
        } catch (Throwable th) {
            ErrorLogger3.logError(
                    LOG_TAG,
                    StringFog.decrypt("", ""),
                    th,
                    false
            );
        }

        return super.onJsTimeout();
    }

    @Override
    public final void onPermissionRequest(PermissionRequest request) {
        try {
            delegate.onPermissionRequest(request);
            return;
        } catch (Throwable th) {
            ErrorLogger3.logError(
                    LOG_TAG,
                    StringFog.decrypt("", ""),
                    th,
                    false
            );
        }

        try {
            super.onPermissionRequest(request);
        } catch (Throwable th) {
            ErrorLogger3.logError(
                    LOG_TAG,
                    StringFog.decrypt("", ""),
                    th,
                    false
            );
        }
    }

    @Override
    public final void onPermissionRequestCanceled(PermissionRequest request) {
        try {
            delegate.onPermissionRequestCanceled(request);
        } catch (Throwable th) {
            ErrorLogger3.logError(
                    LOG_TAG,
                    StringFog.decrypt("", ""),
                    th,
                    false
            );
        }

        try {
            super.onPermissionRequestCanceled(request);
        } catch (Throwable th) {
            ErrorLogger3.logError(
                    LOG_TAG,
                    StringFog.decrypt("", ""),
                    th,
                    false
            );
        }
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        try {
            delegate.onProgressChanged(view, newProgress);
        } catch (Throwable th) {
            ErrorLogger3.logError(
                    LOG_TAG,
                    StringFog.decrypt("", ""),
                    th,
                    false
            );
        }

        super.onProgressChanged(view, newProgress);
    }

    @Override
    public final void onReceivedIcon(WebView view, Bitmap icon) {
        try {
            delegate.onReceivedIcon(view, icon);
        } catch (Throwable th) {
            ErrorLogger3.logError(
                    LOG_TAG,
                    StringFog.decrypt("", ""),
                    th,
                    false
            );
        }

        super.onReceivedIcon(view, icon);
    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        try {
            delegate.onReceivedTitle(view, title);
        } catch (Throwable th) {
            ErrorLogger3.logError(
                    LOG_TAG,
                    StringFog.decrypt("", ""),
                    th,
                    false
            );
        }

        super.onReceivedTitle(view, title);
    }

    @Override
    public final void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        try {
            delegate.onReceivedTouchIconUrl(view, url, precomposed);
        } catch (Throwable th) {
            ErrorLogger3.logError(
                    LOG_TAG,
                    StringFog.decrypt("", ""),
                    th,
                    false
            );
        }

        super.onReceivedTouchIconUrl(view, url, precomposed);
    }

    @Override
    public final void onRequestFocus(WebView view) {
        try {
            delegate.onRequestFocus(view);
        } catch (Throwable th) {
            ErrorLogger3.logError(
                    LOG_TAG,
                    StringFog.decrypt("", ""),
                    th,
                    false
            );
        }

        super.onRequestFocus(view);
    }

    @Override
    public final void onShowCustomView(View view, CustomViewCallback callback) {
        try {
            delegate.onShowCustomView(view, callback);
        } catch (Throwable th) {
            ErrorLogger3.logError(
                    LOG_TAG,
                    StringFog.decrypt("", ""),
                    th,
                    false
            );
        }

        super.onShowCustomView(view, callback);
    }

    @Override
    public final boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        try {
            return delegate.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        } catch (Throwable th) {
            ErrorLogger3.logError(
                    LOG_TAG,
                    StringFog.decrypt("", ""),
                    th,
                    false
            );
        }

        return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }

    @Override
    public final Object handleCommand(CommandInfo commandInfo, String tag, ArrayList params, CommandCallback commandCallback, CommandContext commandContext) {
        try {
            if (tag.equals(COMMAND_RETURN_NULL)) {
                return null;
            }
            if (tag.equals(COMMAND_RETURN_DELEGATE)) {
                return delegate;
            }
            CommandTask commandTask = new CommandTask(commandInfo, commandContext, LOG_TAG, tag);
            commandTask.execute(commandInfo.getLogTag());
        } catch (Exception exception) {
            ErrorLogger2.log(
                    commandInfo.getLogTag(),
                    Logger2.format(
                            "9g==\n",
                            "0aX8ql6ZxzA=\n",
                            TextJoiner.join(
                                    "",
                                    "",
                                    new StringBuilder(),
                                    tag
                            )
                    ),
                    exception,
                    null);
        }
        return null;
    }

    @Override
    public final void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        try {
            delegate.onShowCustomView(view, requestedOrientation, callback);
        } catch (Throwable th) {
            ErrorLogger3.logError(
                    LOG_TAG,
                    StringFog.decrypt("", ""),
                    th,
                    false
            );
        }

        super.onShowCustomView(view, requestedOrientation, callback);
    }

    @Override
    public final void onConsoleMessage(String message, int lineNumber, String sourceID) {
        try {
            delegate.onConsoleMessage(message, lineNumber, sourceID);
        } catch (Throwable th) {
            ErrorLogger3.logError(
                    LOG_TAG,
                    StringFog.decrypt("", ""),
                    th,
                    false
            );
        }

        super.onConsoleMessage(message, lineNumber, sourceID);
    }
}
