package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

public final class WebViewClientProxy extends WebViewClient implements CommandHandler, WebClientListener {
    public static final String LOG_TAG = StringFog.decrypt("", "");

    public static final String DELEGATE_COMMAND = StringFog.decrypt("", "");
    public static final String TRACKER_COMMAND = StringFog.decrypt("", "");

    public final WebViewClient delegate;
    public final WebViewClient tracker;

    public WebViewClientProxy(WebViewClient delegate, WebViewClient tracker) {
        this.delegate = delegate;
        this.tracker = tracker;
    }

    @Override
    public final Object dispatchCommand(CommandInfo commandInfo, String str, ArrayList arrayList, CommandCallback commandCallback, CommandContext commandContext) {
        char c = 65535;
        try {
            switch (str.hashCode()) {
                case 368095040:
                    if (str.equals(TRACKER_COMMAND)) {
                        c = 1;
                    }
                    break;
                case 381550901:
                    if (str.equals(DELEGATE_COMMAND)) {
                        c = 0;
                    }
                    break;
            }
            if (c != 0) {
                if (c != 1) {
                    new CommandTask(commandInfo, commandContext, LOG_TAG, str).execute(commandInfo.getLogTag());
                    return null;
                }
                return this.tracker;
            }
            return this.delegate;
        } catch (Exception e) {
            String logTag = commandInfo.getLogTag();
            ErrorLogger2.log(logTag, MessageJoiner.join("0w==\n", "9F7ioFp+XI8=\n", MessageBuilder.build("", "", new StringBuilder(), str)), e, null);
            return null;
        }
    }

    @Override // android.webkit.WebViewClient
    public final void doUpdateVisitedHistory(WebView webView, String str, boolean z) {
        try {
            this.tracker.doUpdateVisitedHistory(webView, str, z);
        } catch (Throwable th) {
            ErrorLogger3.logError(LOG_TAG, StringFog.decrypt("", ""), th, false);
        }
        WebViewClient webViewClient = this.delegate;
        if (webViewClient != null) {
            webViewClient.doUpdateVisitedHistory(webView, str, z);
        } else {
            super.doUpdateVisitedHistory(webView, str, z);
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onFormResubmission(WebView webView, Message message, Message message2) {
        try {
            this.tracker.onFormResubmission(webView, message, message2);
        } catch (Throwable th) {
            ErrorLogger3.logError(LOG_TAG, StringFog.decrypt("", ""), th, false);
        }
        try {
            WebViewClient webViewClient = this.delegate;
            if (webViewClient != null) {
                webViewClient.onFormResubmission(webView, message, message2);
            } else {
                super.onFormResubmission(webView, message, message2);
            }
        } catch (Error th2) {
            ErrorLogger3.logError(LOG_TAG, StringFog.decrypt("", ""), th2, false);
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onLoadResource(WebView webView, String str) {
        try {
            this.tracker.onLoadResource(webView, str);
        } catch (Throwable e) {
            ErrorLogger3.logError(LOG_TAG, StringFog.decrypt("", ""), e, false);
        }
        WebViewClient webViewClient = this.delegate;
        if (webViewClient != null) {
            webViewClient.onLoadResource(webView, str);
        } else {
            super.onLoadResource(webView, str);
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onPageCommitVisible(WebView webView, String str) {
        try {
            this.tracker.onPageCommitVisible(webView, str);
        } catch (Throwable th) {
            ErrorLogger3.logError(LOG_TAG, StringFog.decrypt("", ""), th, false);
        }
        WebViewClient webViewClient = this.delegate;
        if (webViewClient != null) {
            webViewClient.onPageCommitVisible(webView, str);
        } else {
            super.onPageCommitVisible(webView, str);
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String str) {
        try {
            this.tracker.onPageFinished(webView, str);
        } catch (Throwable th) {
            ErrorLogger3.logError(LOG_TAG, StringFog.decrypt("", ""), th, false);
        }
        WebViewClient webViewClient = this.delegate;
        if (webViewClient != null) {
            webViewClient.onPageFinished(webView, str);
        } else {
            super.onPageFinished(webView, str);
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        try {
            this.tracker.onPageStarted(webView, str, bitmap);
        } catch (Throwable th) {
            ErrorLogger3.logError(LOG_TAG, StringFog.decrypt("", ""), th, false);
        }
        WebViewClient webViewClient = this.delegate;
        if (webViewClient != null) {
            webViewClient.onPageStarted(webView, str, bitmap);
        } else {
            super.onPageStarted(webView, str, bitmap);
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedClientCertRequest(WebView webView, ClientCertRequest clientCertRequest) {
        try {
            this.tracker.onReceivedClientCertRequest(webView, clientCertRequest);
        } catch (Throwable th) {
            ErrorLogger3.logError(LOG_TAG, StringFog.decrypt("", ""), th, false);
        }
        try {
            WebViewClient webViewClient = this.delegate;
            if (webViewClient != null) {
                webViewClient.onReceivedClientCertRequest(webView, clientCertRequest);
            } else {
                super.onReceivedClientCertRequest(webView, clientCertRequest);
            }
        } catch (Throwable th2) {
            ErrorLogger3.logError(LOG_TAG, StringFog.decrypt("", ""), th2, false);
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedError(WebView webView, int i, String str, String str2) {
        try {
            this.tracker.onReceivedError(webView, i, str, str2);
        } catch (Throwable th) {
            ErrorLogger3.logError(LOG_TAG, StringFog.decrypt("", ""), th, false);
        }
        WebViewClient webViewClient = this.delegate;
        if (webViewClient != null) {
            webViewClient.onReceivedError(webView, i, str, str2);
        } else {
            super.onReceivedError(webView, i, str, str2);
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String str, String str2) {
        try {
            this.tracker.onReceivedHttpAuthRequest(webView, httpAuthHandler, str, str2);
        } catch (Throwable th) {
            ErrorLogger3.logError(LOG_TAG, StringFog.decrypt("", ""), th, false);
        }
        WebViewClient webViewClient = this.delegate;
        if (webViewClient != null) {
            webViewClient.onReceivedHttpAuthRequest(webView, httpAuthHandler, str, str2);
        } else {
            super.onReceivedHttpAuthRequest(webView, httpAuthHandler, str, str2);
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        try {
            this.tracker.onReceivedError(webView, webResourceRequest, webResourceError);
        } catch (Throwable th) {
            ErrorLogger3.logError(LOG_TAG, StringFog.decrypt("", ""), th, false);
        }
        WebViewClient webViewClient = this.delegate;
        if (webViewClient != null) {
            webViewClient.onReceivedError(webView, webResourceRequest, webResourceError);
        } else {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        try {
            this.tracker.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        } catch (Throwable th) {
            ErrorLogger3.logError(LOG_TAG, StringFog.decrypt("", ""), th, false);
        }
        WebViewClient webViewClient = this.delegate;
        if (webViewClient != null) {
            webViewClient.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        } else {
            super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedLoginRequest(WebView webView, String str, String str2, String str3) {
        try {
            this.tracker.onReceivedLoginRequest(webView, str, str2, str3);
        } catch (Throwable th) {
            ErrorLogger3.logError(LOG_TAG, StringFog.decrypt("", ""), th, false);
        }
        WebViewClient webViewClient = this.delegate;
        if (webViewClient != null) {
            webViewClient.onReceivedLoginRequest(webView, str, str2, str3);
        } else {
            super.onReceivedLoginRequest(webView, str, str2, str3);
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        try {
            this.tracker.onReceivedSslError(webView, sslErrorHandler, sslError);
        } catch (Throwable th) {
            ErrorLogger3.logError(LOG_TAG, StringFog.decrypt("", ""), th, false);
        }
        WebViewClient webViewClient = this.delegate;
        if (webViewClient != null) {
            webViewClient.onReceivedSslError(webView, sslErrorHandler, sslError);
        } else {
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
        }
    }

    @Override // android.webkit.WebViewClient
    public final boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        try {
            this.tracker.onRenderProcessGone(webView, renderProcessGoneDetail);
        } catch (Throwable th) {
            ErrorLogger3.logError(LOG_TAG, StringFog.decrypt("", ""), th, false);
        }
        WebViewClient webViewClient = this.delegate;
        if (webViewClient != null) {
            return webViewClient.onRenderProcessGone(webView, renderProcessGoneDetail);
        }
        return true;
    }

    @Override // android.webkit.WebViewClient
    public final void onScaleChanged(WebView webView, float f, float f2) {
        try {
            this.tracker.onScaleChanged(webView, f, f2);
        } catch (Throwable th) {
            ErrorLogger3.logError(LOG_TAG, StringFog.decrypt("", ""), th, false);
        }
        WebViewClient webViewClient = this.delegate;
        if (webViewClient != null) {
            webViewClient.onScaleChanged(webView, f, f2);
        } else {
            super.onScaleChanged(webView, f, f2);
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onTooManyRedirects(WebView webView, Message message, Message message2) {
        try {
            this.tracker.onTooManyRedirects(webView, message, message2);
        } catch (Throwable th) {
            ErrorLogger3.logError(LOG_TAG, StringFog.decrypt("", ""), th, false);
        }
        WebViewClient webViewClient = this.delegate;
        if (webViewClient != null) {
            webViewClient.onTooManyRedirects(webView, message, message2);
        } else {
            super.onTooManyRedirects(webView, message, message2);
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onUnhandledKeyEvent(WebView webView, KeyEvent keyEvent) {
        try {
            this.tracker.onUnhandledKeyEvent(webView, keyEvent);
        } catch (Throwable th) {
            ErrorLogger3.logError(LOG_TAG, StringFog.decrypt("", ""), th, false);
        }
        WebViewClient webViewClient = this.delegate;
        if (webViewClient != null) {
            webViewClient.onUnhandledKeyEvent(webView, keyEvent);
        } else {
            super.onUnhandledKeyEvent(webView, keyEvent);
        }
    }

    @Override // android.webkit.WebViewClient
    public final WebResourceResponse shouldInterceptRequest(WebView webView, String str) {
        try {
            this.tracker.shouldInterceptRequest(webView, str);
        } catch (Throwable th) {
            ErrorLogger3.logError(LOG_TAG, StringFog.decrypt("", ""), th, false);
        }
        WebViewClient webViewClient = this.delegate;
        return webViewClient != null ? webViewClient.shouldInterceptRequest(webView, str) : super.shouldInterceptRequest(webView, str);
    }

    @Override // android.webkit.WebViewClient
    public final WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        try {
            this.tracker.shouldInterceptRequest(webView, webResourceRequest);
        } catch (Throwable th) {
            ErrorLogger3.logError(LOG_TAG, StringFog.decrypt("", ""), th, false);
        }
        WebViewClient webViewClient = this.delegate;
        return webViewClient != null ? webViewClient.shouldInterceptRequest(webView, webResourceRequest) : super.shouldInterceptRequest(webView, webResourceRequest);
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideKeyEvent(WebView webView, KeyEvent keyEvent) {
        try {
            this.tracker.shouldOverrideKeyEvent(webView, keyEvent);
        } catch (Throwable th) {
            ErrorLogger3.logError(LOG_TAG, StringFog.decrypt("", ""), th, false);
        }
        WebViewClient webViewClient = this.delegate;
        return webViewClient != null ? webViewClient.shouldOverrideKeyEvent(webView, keyEvent) : super.shouldOverrideKeyEvent(webView, keyEvent);
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        return shouldOverrideUrl(webView, str, false);
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        return shouldOverrideRequest(webView, webResourceRequest, false);
    }

    public final boolean shouldOverrideUrl(WebView webView, String str, boolean z) {
        try {
            if (this.tracker.shouldOverrideUrlLoading(webView, str) || z) {
                WebViewClient webViewClient = this.delegate;
                if (webViewClient instanceof WebViewClientProxy) {
                    ((WebViewClientProxy) webViewClient).shouldOverrideUrl(webView, str, true);
                }
                return true;
            }
        } catch (Throwable th) {
            ErrorLogger3.logError(LOG_TAG, StringFog.decrypt("", ""), th, false);
        }
        WebViewClient webViewClient2 = this.delegate;
        if (webViewClient2 != null && !webViewClient2.getClass().equals(WebViewClient.class)) {
            try {
                return this.delegate.shouldOverrideUrlLoading(webView, str);
            } catch (Throwable th2) {
                ErrorLogger3.logError(LOG_TAG, StringFog.decrypt("", ""), th2, false);
            }
        }
        return super.shouldOverrideUrlLoading(webView, str);
    }

    public final boolean shouldOverrideRequest(WebView webView, WebResourceRequest webResourceRequest, boolean z) {
        try {
            if (this.tracker.shouldOverrideUrlLoading(webView, webResourceRequest) || z) {
                WebViewClient webViewClient = this.delegate;
                if (webViewClient instanceof WebViewClientProxy) {
                    ((WebViewClientProxy) webViewClient).shouldOverrideRequest(webView, webResourceRequest, true);
                }
                return true;
            }
        } catch (Throwable th) {
            ErrorLogger3.logError(LOG_TAG, StringFog.decrypt("", ""), th, false);
        }
        WebViewClient webViewClient2 = this.delegate;
        if (webViewClient2 != null) {
            try {
                return webViewClient2.shouldOverrideUrlLoading(webView, webResourceRequest);
            } catch (Throwable th2) {
                ErrorLogger3.logError(LOG_TAG, StringFog.decrypt("", ""), th2, false);
            }
        }
        return super.shouldOverrideUrlLoading(webView, webResourceRequest);
    }
}
