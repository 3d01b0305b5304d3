/*
 * Handles WebView download-start events by reading a shared static component array and taking no
 * further action.
 */
package unnamed;

import android.webkit.DownloadListener;

public final class AdDownloadListener implements DownloadListener {
    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        AdComponent[] components = ads_mobile_sdk.mt0.D;
    }
}
