package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.WeakHashMap;

public final class WebViewEventDispatcher implements WebViewListener {

    public static final WeakHashMap instances;

    static {
        StringFog.decrypt("", "");
        instances = new WeakHashMap();
    }

    public final WebViewState state;
    public final HashSet<WebViewListener> listeners = new HashSet<>();
    public final String urlScheme;

    public WebViewEventDispatcher(WebView webView, String urlScheme) {
        this.urlScheme = urlScheme;
        this.state = new WebViewState(webView);
        installClient();

        ClientWrapper wrapper = new ClientWrapper(this);
        WebView v = (WebView) state.webViewRef.get();
        if (v != null) {
            try {
                ViewUtils.createWebChromeClient(v);
            } catch (Exception e) {
                ErrorLog.logError(WebViewState.TAG, StringFog.decrypt("", ""), e, false);
            }
        }
    }

    public final void installClient() {
        WebViewPageClient pageClient = new WebViewPageClient(this);
        WebView view = (WebView) state.webViewRef.get();
        if (view != null) {
            try {
                WebViewClient client = ViewUtils.createWebViewClient(view);
                WebViewClientProxy proxy = new WebViewClientProxy(client, pageClient);
                state.clientRef = new WeakReference<>(proxy);
                view.setWebViewClient(proxy);
                state.clientInstalled = true;
                return;
            } catch (Exception e) {
                ErrorLog.logError(WebViewState.TAG, StringFog.decrypt("", ""), e, false);
            }
        }
        state.clientInstalled = false;
    }

    @Override
    public final void onPageChanged(WebView webView) {
        HashSet<WebViewListener> snapshot = new HashSet<>(listeners);
        for (WebViewListener l : snapshot) {
            if (l != null) l.onPageChanged(webView);
        }
    }

    @Override
    public final void onMessage(WebView webView, String scheme, String msg) {
        HashSet<WebViewListener> snapshot = new HashSet<>(listeners);
        for (WebViewListener l : snapshot) {
            if (l != null) l.onMessage(webView, scheme, msg);
        }
    }

    @Override
    public final void onNavigation(WebView webView, String url, boolean n) {
        HashSet<WebViewListener> snapshot = new HashSet<>(listeners);
        for (WebViewListener l : snapshot) {
            if (l != null) l.onNavigation(webView, url, n);
        }
    }

    @Override
    public final void onUrlChanged(WebView webView, String url) {
        HashSet<WebViewListener> snapshot = new HashSet<>(listeners);
        for (WebViewListener l : snapshot) {
            if (l != null) l.onUrlChanged(webView, url);
        }
    }
}
