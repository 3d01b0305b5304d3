/*
 * Watches a preloading WebView and turns each outcome into a duration report, measured from the
 * manager's shared startTime and tagged type 0. A finished page reports success. A renderer crash,
 * a load error or a main-frame HTTP error reports failure. Both error callbacks funnel into the
 * four-argument onReceivedError, so logging and reporting happen in one place.
 */
package sg.bigo.ads.preload;

import android.os.SystemClock;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import sg.bigo.ads.log.Logger;
import sg.bigo.ads.webview.BaseWebViewClient;

public final class PreloadWebViewClient extends BaseWebViewClient {
    public final PreloadManager loader;
    public final PreloadReporter listener;
    public final String url;

    public PreloadWebViewClient(PreloadManager manager, PreloadReporter handler, String str) {
        this.loader = manager;
        this.listener = handler;
        this.url = str;
    }

    @Override
    public final void onRenderGone(RenderProcessGoneDetail renderProcessGoneDetail) {
        // The manager's webView is cleared because its renderer is gone, and the failure is
        // reported under the url given at construction.
        this.loader.webView = null;
        this.listener.reportDuration(this.url, SystemClock.elapsedRealtime() - this.loader.startTime, false, 0);
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        webView.getUrl();
        // Success is reported against the url WebView passes for the finished page, which can
        // differ from this.url after redirects.
        this.listener.reportDuration(str, SystemClock.elapsedRealtime() - this.loader.startTime, true, 0);
    }

    @Override
    public final void onReceivedError(WebView webView, int i, String str, String str2) {
        super.onReceivedError(webView, i, str, str2);
        Logger.w("Preload", "onReceivedError: " + i + " " + str);
        this.listener.reportDuration(this.url, SystemClock.elapsedRealtime() - this.loader.startTime, false, 0);
    }

    @Override
    public final void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        // Subresource failures, such as an image returning 404, are ignored; only the main
        // document's status counts as a failed preload.
        if (webResourceRequest.isForMainFrame()) {
            onReceivedError(webView, webResourceResponse.getStatusCode(), webResourceResponse.getReasonPhrase(), webResourceRequest.getUrl().toString());
        }
    }

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        if (webResourceRequest.isForMainFrame()) {
            onReceivedError(webView, webResourceError.getErrorCode(), webResourceError.getDescription().toString(), webResourceRequest.getUrl().toString());
        }
    }
}
