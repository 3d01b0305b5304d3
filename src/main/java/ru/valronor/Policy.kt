/*
 * Shows the policy page in a WebView inside an activity with a toolbar, following the system night
 * mode where FORCE_DARK is supported. A WebViewClient keeps policy links in the WebView and hands
 * other links to external apps. While a page loads it shows a spinner, or a no-internet layout
 * when offline, and reveals the page 300 ms after loading finishes. Back and Up step through the
 * WebView history before closing the activity.
 */
package ru.valronor

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

class Policy : AppCompatActivity() {

    /**
     * These three views are looked up in onCreate and then shared with the WebViewClient
     * callbacks, which switch their visibility.
     */
    var progressBar: ProgressBar? = null
    var webView: WebView? = null
    var noInternetLayout: RelativeLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_policy)

        progressBar = findViewById(R.id.progressBar2)
        webView = findViewById(R.id.webView2)
        webView?.setBackgroundColor(Color.TRANSPARENT)
        noInternetLayout = findViewById(R.id.no_internet)

        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        toolbar.title = getString(R.string.policy)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)


        // Third-party cookies and mixed content are allowed, so the page can load cookies and http
        // resources from other origins.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
        webView?.settings?.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        
        // Below Android 8.1 the navigation bar is forced to the black colour resource.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) window.navigationBarColor = ContextCompat.getColor(this, R.color.black)

        // Pass the system night mode on to the WebView
        when (resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)) {
            // Dark mode is applied to the WebView settings only where the WebView supports
            // FORCE_DARK; 2 for night, 0 for day or undefined.
            Configuration.UI_MODE_NIGHT_YES -> if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) webView?.settings?.let { WebSettingsCompat.setForceDark(it, 2) }
            Configuration.UI_MODE_NIGHT_NO,
            Configuration.UI_MODE_NIGHT_UNDEFINED -> if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) webView?.settings?.let { WebSettingsCompat.setForceDark(it, 0) }
        }



        webView?.webViewClient = WebViewClient()
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
        webView?.settings?.javaScriptEnabled = true
        webView?.settings?.domStorageEnabled = true
        webView?.settings?.cacheMode = WebSettings.LOAD_DEFAULT
        // This custom user agent string is sent with every request from this WebView.
        webView?.settings?.userAgentString = "ExampleApp-YOUR_APP_TOKEN Mozilla/5.0 (Linux; Android 5.0; SM-G920A) AppleWebKit (KHTML, like Gecko) Chrome Mobile Safari (compatible; AdsBot-Google-Mobile; +http://www.google.com/mobile/adsbot.html)"

        webView?.webViewClient = object : WebViewClient() {
            // Starts true, is set false only when a load starts while a network is connected, and
            // is set true again in onPageFinished; the delayed reveal checks it.
            private var finished = true
            private var startSeconds: Long = 0
            private var endSeconds: Long = 0

            // Each load first hides the offline layout and shows the spinner, then checks
            // connectivity. When a network is connected, the WebView stays hidden until the load
            // finishes; otherwise only the offline layout is shown.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                noInternetLayout?.visibility = View.GONE
                progressBar?.visibility = View.VISIBLE
                val connectivityManager =
                    application.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = connectivityManager.activeNetworkInfo
                // A null activeNetworkInfo, meaning no network, counts as offline.
                if (activeNetwork?.isConnectedOrConnecting == true) {
                    finished = false
                    startSeconds = System.nanoTime()

                    if (webView?.visibility == View.VISIBLE) {
                        webView?.visibility = View.GONE
                        progressBar?.visibility = View.VISIBLE
                    }
                } else {
                    noInternetLayout?.visibility = View.VISIBLE
                    webView?.visibility = View.GONE
                    progressBar?.visibility = View.GONE
                }
                super.onPageStarted(view, url, favicon)
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // A URL containing either policy link string stays in this WebView, and any other
                // URL opens in an external app.
                if (url.contains(resources.getString(R.string.polilink2)) || url.contains(resources.getString(R.string.polilink3))) {
                    view.loadUrl(url)
                } else {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // No installed app handles this link; stay on the current page.
                    }
                }
                // Returning true stops the WebView loading the URL itself, which is why the in-app
                // case calls loadUrl explicitly.
                return true
            }

            override fun onPageFinished(view: WebView, url: String) {
                finished = true
                endSeconds = System.nanoTime()
                // The no-argument Handler posts to this callback's thread, the main thread.
                Handler().postDelayed({
                    // If another load started within the 300 ms, or the offline layout is showing,
                    // the page stays hidden.
                    if (!finished || noInternetLayout?.visibility == View.VISIBLE) return@postDelayed
                    progressBar?.visibility = View.GONE
                    webView?.visibility = View.VISIBLE
                }, 300)
            }
        }
        // The first page is polilink3, which passes the in-app filter, so links within it stay
        // here.
        webView?.loadUrl(getString(R.string.polilink3))
    }

    /**
     * Back walks the WebView history first, for example from a second policy page back to
     * polilink3, and closes the activity only when there is no history left.
     */
    override fun onBackPressed() {
        if (webView!!.canGoBack()) {
            webView?.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is destroyed with the activity to release its resources.
        webView?.destroy()
    }

    /**
     * Up behaves the same as Back.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
