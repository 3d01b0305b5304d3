/*
 * Shows the rules web page in a WebView, with a toolbar, a progress bar used as a splash, and a
 * layout for when there is no connection. onCreate finds the views and matches the page's dark
 * mode to the system night setting. It then installs a client that checks the network each time a
 * page starts, hides the WebView while the page loads, and shows it again 300 ms after the load
 * ends. Links to the rules site or the short site address stay in the WebView, and other links
 * open in an external app. Back navigation steps through the WebView history before closing the
 * activity.
 */
package ru.valronor.activities

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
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

import ru.valronor.R

class RulesActivity : AppCompatActivity() {
    var webView: WebView? = null
    var progressBar: ProgressBar? = null
    /**
     * Shown in place of the WebView when a page starts with no active network. onPageFinished also
     * checks its visibility before showing the WebView.
     */
    private var no_internet_lay: RelativeLayout? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.rules_activity)

        progressBar = findViewById(R.id.progressBar2)
        webView = findViewById(R.id.webView_main)
        webView?.setBackgroundColor(Color.TRANSPARENT)
        no_internet_lay = findViewById(R.id.no_internet_layout)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)

        toolbar.title = getString(R.string.actionbar_title_rules)

        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)

        val webSettings = webView?.settings
        // The navigation bar is set to black only below API 27.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
            window.navigationBarColor = ContextCompat.getColor(this, R.color.black)
        }

        webSettings?.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW)

        // Masking uiMode keeps only the night bits. Force dark is set only when the WebView says
        // it supports it; otherwise the page keeps its own colours.
        when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> {
                if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                    webView?.settings?.let { WebSettingsCompat.setForceDark(it, WebSettingsCompat.FORCE_DARK_ON) }
                }

            }
            Configuration.UI_MODE_NIGHT_UNDEFINED, Configuration.UI_MODE_NIGHT_NO -> {
                if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                    webView?.settings?.let { WebSettingsCompat.setForceDark(it, WebSettingsCompat.FORCE_DARK_OFF) }
                }
            }
        }
        webView?.webViewClient = WebViewClient()

        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
        webView?.settings?.javaScriptEnabled = true
        webView?.settings?.userAgentString = "ValroNorApp-APP_TOKEN_PLACEHOLDER Mozilla/5.0 (Linux; Android 5.0; SM-G920A) AppleWebKit " +
                "(KHTML, like Gecko) Chrome Mobile Safari (compatible; AdsBot-Google-Mobile; +http://www.google.com/mobile/adsbot.html)"

        // This client replaces the plain one set above and handles the splash, the no-connection
        // layout and link routing.
        webView?.webViewClient = object : WebViewClient() {
            private var loadStartNanos: Long = 0
            private var loadFinishNanos: Long = 0

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                no_internet_lay?.visibility = View.GONE
                progressBar?.visibility = View.VISIBLE

                val connectivityManager = application
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

                val activeNetwork = connectivityManager.activeNetworkInfo
                // A network that is still connecting counts as online. With no network, the
                // no-connection layout replaces both the WebView and the progress bar.
                if (activeNetwork != null && activeNetwork.isConnectedOrConnecting) {
                    loadStartNanos = System.nanoTime()
                    show_splash()
                } else {
                    no_internet_lay?.visibility = View.VISIBLE
                    webView?.visibility = View.GONE
                    progressBar?.visibility = View.GONE
                }
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView, url: String) {
                loadFinishNanos = System.nanoTime()

                // Hide the splash shortly after the page has loaded
                val handler = Handler()
                // Runs 300 ms later on the main thread. Because of the visibility check, the
                // WebView does not cover the no-connection layout when a load started offline.
                handler.postDelayed({
                    if (no_internet_lay?.visibility != View.VISIBLE) {
                        webView?.visibility = View.VISIBLE
                    }
                    progressBar?.visibility = View.GONE
                }, 300)
            }

            // Links outside the rules site are opened in an external app
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Both branches return true, so the WebView never follows a link on its own. Site
                // links are loaded by hand with loadUrl.
                return if (isSiteUrl(url)) {
                    view.loadUrl(url)
                    true
                } else {
                    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    // If no app can open the link, the exception is dropped and the tap has no
                    // effect.
                    try {
                        startActivity(browserIntent)
                    } catch (e: ActivityNotFoundException) {
                    }
                    true
                }
            }
        }
        webView?.loadUrl(getString(R.string.rules))
    }


    /**
     * Only http and https links can match. A host matches a site host "a.b" if it is "a.b" itself
     * or ends in ".a.b", so "x.a.b" matches but "xa.b" does not.
     */
    private fun isSiteUrl(url: String): Boolean {
        val uri = Uri.parse(url)
        val scheme = uri.scheme?.lowercase() ?: return false
        if (scheme != "http" && scheme != "https") return false
        val host = uri.host?.lowercase() ?: return false
        return listOf(getString(R.string.rules), getString(R.string.short_web_site)).any { site ->
            val siteHost = (Uri.parse(site).host ?: site.substringBefore('/')).lowercase()
            siteHost.isNotEmpty() && (host == siteHost || host.endsWith(".$siteHost"))
        }
    }


    /**
     * Acts only while the WebView is visible, so calling it again does not undo the offline state,
     * where the WebView is already gone.
     */
    private fun show_splash() {
        if (webView?.visibility == View.VISIBLE) {
            webView?.visibility = View.GONE
            progressBar?.visibility = View.VISIBLE
        }
    }


    /**
     * Once the views are set to null, a delayed callback that is still pending finds nulls, and
     * its safe calls do nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        no_internet_lay = null
        progressBar = null
        webView?.destroy()
        webView = null
    }

  

    /**
     * Retries the page. reload leads to onPageStarted again, which checks the network again and
     * may show the no-connection layout once more.
     */
    fun ReconectWebSite() {
        show_splash()
        webView?.reload()
        no_internet_lay?.visibility = View.GONE
    }


    /**
     * The toolbar's up arrow acts like the back key, so it also steps back through the WebView
     * history first.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        // WebView history comes first. The activity closes only when the WebView has no page to go
        // back to.
        if (webView!!.canGoBack()) {
            webView!!.goBack()
        } else {
            super.onBackPressed()
        }
    }
}
