/*
 * Shows a policy web page in a WebView, swapping it with a progress bar and a no-connection
 * layout. Each page start checks connectivity and shows either the progress bar or the offline
 * layout. Each page finish reveals the WebView after a 300 ms delay. URLs that the client accepts
 * against two string resources load in place, and any other link goes out as an ACTION_VIEW
 * intent. Back first walks the WebView's history, and onDestroy destroys the WebView and clears
 * every view field.
 */
package ru.valronor.activities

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

import com.ironsource.sdk.mediation.R

import wf.q

class Policy : AppCompatActivity() {
    /**
     * These fields are nullable because they are set in onCreate and set to null again in
     * onDestroy.
     */
    var webView: WebView? = null
    var progressBar: ProgressBar? = null
    private var no_internet_lay: RelativeLayout? = null

    /**
     * Acts only while the WebView is visible. If the offline layout has already hidden it, nothing
     * changes here.
     */
    private fun show_splash() {
        if (webView?.visibility == View.VISIBLE) {
            webView?.visibility = View.GONE
            progressBar?.visibility = View.VISIBLE
        }
    }

    /**
     * The reload runs onPageStarted again, and that callback decides afresh whether the offline
     * layout or the progress bar appears.
     */
    fun ReconectWebSite() {
        show_splash()
        webView?.reload()
        no_internet_lay?.visibility = View.GONE
    }

    /**
     * Only when the WebView has no earlier page does back leave the activity.
     */
    override fun onBackPressed() {
        if (webView!!.canGoBack()) {
            webView?.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131558434)
        progressBar = findViewById(R.id.progressBar2)
        webView = findViewById(2131363217)
        // With a transparent background the layout behind the WebView shows through until the page
        // draws.
        webView?.setBackgroundColor(Color.TRANSPARENT)

        no_internet_lay = findViewById(2131362767)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        toolbar.setTitle(getString(2131952302))
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView,true);
        val settings = webView?.settings

        if (Build.VERSION.SDK_INT < 27) {
            window.navigationBarColor = ContextCompat.getColor(this@Policy, R.color.black)
        }


        settings?.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW


        // The night bits are masked out of uiMode; for example 0x21 and 0x30 gives 0x20, which is
        // UI_MODE_NIGHT_YES. The feature check is needed because force dark depends on the
        // installed WebView supporting it.
        when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> {
                if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                    webView?.settings?.let {
                        WebSettingsCompat.setForceDark(it, WebSettingsCompat.FORCE_DARK_ON)
                    }
                }
            }
            Configuration.UI_MODE_NIGHT_NO, Configuration.UI_MODE_NIGHT_UNDEFINED -> {
                if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                    webView?.settings?.let {
                        WebSettingsCompat.setForceDark(it, WebSettingsCompat.FORCE_DARK_OFF)
                    }
                }
            }
        }


        webView?.webViewClient = WebViewClient()
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)

        webView?.settings?.javaScriptEnabled = true
        webView?.settings?.userAgentString =
            "SampleApp-YOUR_APP_TOKEN Mozilla/5.0 (Linux; Android 5.0; SM-G920A) AppleWebKit" +
                    " (KHTML, like Gecko) Chrome Mobile Safari" +
                    " (compatible; AdsBot-Google-Mobile; +http://www.google.com/mobile/adsbot.html)"


        // This client replaces the one set above. temp and temp2 hold the nanoTime values taken at
        // page start and page finish.
        webView?.webViewClient = object : WebViewClient() {
            var temp: Long = 0
            var temp2: Long = 0
            // The delayed runnable reads the fields when it runs. If onDestroy has already cleared
            // them, the safe calls make it do nothing.
            override fun onPageFinished(view: WebView, url: String) {
                temp2 = System.nanoTime()
                // Reveal the page shortly after it has finished loading
                Handler().postDelayed({
                    progressBar?.visibility = View.GONE
                    webView?.visibility = View.VISIBLE
                }, 300)
            }

            // activeNetworkInfo is null when there is no default network. isConnectedOrConnecting
            // also accepts a link that is still coming up.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                no_internet_lay?.visibility = View.GONE


                progressBar?.visibility = View.VISIBLE
                val connectivityManager = application.getSystemService(
                    CONNECTIVITY_SERVICE
                ) as ConnectivityManager
                val networkInfo =
                    connectivityManager.activeNetworkInfo
                if (networkInfo != null && networkInfo.isConnectedOrConnecting) {
                    temp = System.nanoTime()
                    show_splash()
                } else {

                    no_internet_lay?.visibility = View.VISIBLE
                    webView?.visibility = View.GONE
                    progressBar?.visibility = View.GONE
                }
                // The super call runs on both branches, so the load goes on even while the offline
                // layout is showing.
                super.onPageStarted(view, url, favicon)
            }

            // Every branch returns true, so the WebView never follows a link by itself. A matched
            // URL is reloaded here through loadUrl, and any other URL goes to an outside app.
            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {

                val polilink2 = resources.getString(R.string.polilink2)
                val polilink3 = resources.getString(R.string.polilink3)
                return if (q.r0(url, polilink2, false)) {
                    view.loadUrl(url)
                    true
                } else if (q.r0(url, polilink3, false)) {
                    view.loadUrl(url)
                    true
                } else {
                    val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    try {
                        // When no app can open the URL, the exception is caught and the tap does
                        // nothing.
                        startActivity(i)
                    } catch (e: ActivityNotFoundException) {
                    }
                    true
                }


            }
        }


        // The first load uses the polilink3 resource, which also starts the first connectivity
        // check in onPageStarted.
        webView?.loadUrl(getString(R.string.polilink3))
    }

    /**
     * destroy frees the WebView's native resources. Setting the fields to null makes later safe
     * calls, such as the pending 300 ms runnable, do nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        no_internet_lay = null
        progressBar = null
        webView?.destroy()
        webView = null
    }

    /**
     * Routing the up arrow through the overridden onBackPressed makes it step back through page
     * history as well.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
