/*
 * Runnable with two modes. Mode 0 sends one GET request to the URL and logs the response code,
 * logging any exception instead of throwing it. Any other mode passes the URL to a static method
 * of the mbridge SDK's file component. In mode 0 the request follows redirects, uses a 5000 ms
 * connect timeout and asks for Connection: close. A User-Agent header is added only when shared
 * config exists and the agent text is non-empty.
 */
package unnamed;

import android.text.TextUtils;

import io.bidmachine.UserAgentManager;

import java.net.HttpURLConnection;
import java.net.URL;

public final class UrlProbeTask implements Runnable {
    public final int mode;
    public final String url;

    public UrlProbeTask(String url, int mode) {
        this.mode = mode;
        this.url = url;
    }

    @Override
    public final void run() {
        String userAgent;
        int i = this.mode;
        String url = this.url;
        switch (i) {
            case 0:
                HttpURLConnection httpURLConnection = null;
                try {
                    LogUtils.log("Connection to URL: %s", url);
                    // The cast assumes a URL whose connection is an HttpURLConnection; any other
                    // connection type throws ClassCastException, which the catch below logs.
                    httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
                    httpURLConnection.setInstanceFollowRedirects(true);
                    httpURLConnection.setConnectTimeout(5000);
                    httpURLConnection.setRequestProperty("Connection", "close");
                    httpURLConnection.setRequestMethod("GET");
                    SdkConfig sdkConfig = SharedState.config;
                    if (sdkConfig != null) {
                        // The user agent comes from the context in SharedState.config; without
                        // that config no User-Agent header is sent.
                        userAgent = UserAgentManager.getUserAgent(sdkConfig.context);
                    } else {
                        userAgent = null;
                    }
                    if (!TextUtils.isEmpty(userAgent)) {
                        httpURLConnection.setRequestProperty("User-Agent", userAgent);
                    }
                    // getResponseCode() is what sends the request and waits for the status line;
                    // the response body is never read.
                    LogUtils.log("Response code: %d, for URL: %s", httpURLConnection.getResponseCode(), url);
                    return;
                } catch (Exception e) {
                    Object[] args = {url, e.getMessage(), e.toString()};
                    // The URL, the exception message and the exception text go to the logger with
                    // level 4 and tag "Utils".
                    LogUtils.logger.w(4, "Utils", "%s: %s: %s", args);
                    return;
                } finally {
                    // Runs after both mode-0 exits; the connection is still null if opening it
                    // failed.
                    ConnectionUtils.disconnect(httpURLConnection);
                }
            default:
                com.mbridge.msdk.config.component.common.file.a.l(url);
                return;
        }
    }
}
