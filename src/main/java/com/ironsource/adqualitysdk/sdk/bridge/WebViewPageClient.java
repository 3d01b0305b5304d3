package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class WebViewPageClient extends WebViewClient {

    public final WebViewEventDispatcher owner;
    public boolean loading = false;
    public boolean loaded = false;
    public String originalUrl = null;

    public WebViewPageClient(WebViewEventDispatcher dispatcher) {
        this.owner = dispatcher;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        owner.onPageChanged(view);
        loading = false;
        loaded = true;
        if (originalUrl == null) {
            originalUrl = view.getOriginalUrl();
        }
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        owner.onPageChanged(view);
        loading = true;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // URLs with the bridge scheme carry messages and are not loaded
        if (url.startsWith(owner.urlScheme)) {
            originalUrl = view.getOriginalUrl();
            owner.onMessage(view, owner.urlScheme, url.substring(owner.urlScheme.length()));
            return true;
        }
        if (originalUrl == null) {
            originalUrl = view.getOriginalUrl();
        }
        boolean n = (loading && loaded) || (view.getOriginalUrl() != null && originalUrl != null && !view.getOriginalUrl().equals(originalUrl));
        owner.onNavigation(view, url, n);
        loaded = true;
        loading = false;
        return false;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }
}
