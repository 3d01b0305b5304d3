/*
 * Shows the rules page in a WebView under a toolbar whose up arrow behaves like Back. onCreate
 * sets up the views, the WebView settings and a dark-mode choice that follows the system night
 * mode, then installs a client and loads the rules address. The client switches between three
 * views (progress bar, web page and a no-internet layout) on each page start and finish. Links
 * whose URL contains either of two string-resource values stay in the WebView, and all others are
 * handed to an external ACTION_VIEW handler.
 */
package ru.valronor

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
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

import com.onesignal.k0_2

class RulesActivity : AppCompatActivity() {
    var webView: WebView? = null
    var progressBar: ProgressBar? = null
    var noInternetLayout: RelativeLayout? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rules)
        progressBar = findViewById(R.id.progressBar2)
        webView = findViewById(R.id.webView2)
        // A color int of 0 is fully transparent, so the layout behind shows until the page paints.
        webView?.setBackgroundColor(0)

        noInternetLayout = findViewById(R.id.no_internet)

        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        toolbar.title = getString(R.string.rulesText)
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
        val webSettings1 = webView?.getSettings()
        // The black navigation bar applies only below API level 27 (O_MR1).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
            window.setNavigationBarColor(ContextCompat.getColor(this, R.color.black))
        }
        if (webSettings1 != null) {
            // Mixed content is never allowed, so http resources do not load inside https pages.
            webSettings1.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW)
        }

        // support DarkMode
        if (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_NO || resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_UNDEFINED) {
            // A night mode of NO or UNDEFINED turns forced dark off, and YES turns it on. Any
            // other value leaves the WebView's default, and both branches also depend on k0_2.v().
            if (k0_2.v()) webView?.getSettings()?.let {
                WebSettingsCompat.setForceDark(it, WebSettingsCompat.FORCE_DARK_OFF)
            }
        } else if (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) {
            if (k0_2.v()) webView?.getSettings()?.let {
                WebSettingsCompat.setForceDark(it, WebSettingsCompat.FORCE_DARK_ON)
            }
        }

        webView?.setWebViewClient(WebViewClient())
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
        webView?.getSettings()?.setJavaScriptEnabled(true)
        webView?.getSettings()?.setDomStorageEnabled(true)
        webView?.getSettings()?.setCacheMode(WebSettings.LOAD_DEFAULT)
        webView?.getSettings()?.setUserAgentString("SampleReaderApp-APP_TOKEN_PLACEHOLDER Mozilla/5.0 (Linux; Android 5.0; SM-G920A) AppleWebKit (KHTML, like Gecko) Chrome Mobile Safari (compatible; AdsBot-Google-Mobile; +http://www.google.com/mobile/adsbot.html)")
        // This client replaces the one set just above. The page-finished flag and timestamps are
        // kept per client across page loads.
        webView?.setWebViewClient(object : WebViewClient() {
            private val ZERO = 0
            private var loadStartNanos: Long = 0
            private var loadFinishNanos: Long = 0
            private var pageFinished = true
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // The no-internet layout is hidden on each new load, so a retry after reconnecting
                // clears the old offline screen.
                if (noInternetLayout != null) noInternetLayout!!.visibility = View.GONE
                if (progressBar != null) progressBar!!.visibility = View.VISIBLE
                val conMan =
                    application.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = conMan.activeNetworkInfo
                // activeNetworkInfo is null when there is no active network. Either way, the page
                // stays hidden behind the progress bar until onPageFinished reveals it.
                if (activeNetwork != null && activeNetwork.isConnectedOrConnecting) {
                    pageFinished = false
                    loadStartNanos = System.nanoTime()
                    if (webView != null) if (webView!!.visibility == View.VISIBLE) {
                        if (webView != null) webView!!.visibility = View.GONE
                        if (progressBar != null) progressBar!!.visibility = View.VISIBLE
                    }
                } else {
                    // When offline, only the no-internet layout is left visible.
                    if (noInternetLayout != null) noInternetLayout!!.visibility = View.VISIBLE
                    if (webView != null) webView!!.visibility = View.GONE
                    if (progressBar != null) progressBar!!.visibility = View.GONE
                }
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView, url: String) {
                pageFinished = true
                loadFinishNanos = System.nanoTime()
                // The page is shown 300 ms after it finishes, so the progress bar covers the last
                // paint. The visibility check stops this delayed step from covering the offline
                // screen that onPageStarted may have shown.
                Handler().postDelayed({
                    if (webView != null && noInternetLayout?.visibility != View.VISIBLE) {
                        webView!!.visibility = View.VISIBLE
                        if (progressBar != null) progressBar!!.visibility = View.GONE
                    }
                }, 300)
            }

            // Returning true in both branches means the WebView never loads a URL on its own. A
            // URL containing the rules or second policy string is reloaded here, and any other URL
            // goes to an external app. When no app can handle it, the exception is swallowed and
            // the tap does nothing.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val url1 = resources.getString(R.string.rules)
                val url2 = resources.getString(R.string.polilink2)
                if (url.contains(url1) || url.contains(url2)) {
                    view.loadUrl(url)
                    return true
                } else {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                    }
                    return true
                }
            }
        })
        // This first load also passes through onPageStarted, so the connectivity check runs before
        // anything is shown.
        webView?.loadUrl(getString(R.string.rules))
    }

    //стандартный метод переопределения клавиши Back с webview обратно на Back стек
    override fun onBackPressed() {
        // Back steps through the WebView's page history first and closes the activity only when
        // there is no earlier page.
        if (webView!!.canGoBack()) {
            if (webView != null) webView!!.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar up arrow reuses the Back logic and reports the event as handled.
        onBackPressed()
        return true
    }
}
