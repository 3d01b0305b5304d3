/*
 * Shows one web page in a WebView under a toolbar, switching between a progress bar, the page and
 * a no-internet panel as loads start and finish, and lets the page's file inputs pick a file or
 * take a camera photo. onCreate configures the WebView and installs a chrome client that opens a
 * chooser with request code 1. It also installs a view client that drives the visibility changes
 * and keeps only links containing the upload link inside the app. The chooser's outcome returns
 * through onActivityResult, which hands URIs to the callback that the chrome client saved in the
 * companion object. The companion fields filePathCallback and photoPath are the state shared
 * between launching the chooser and receiving its result.
 */
package ru.valronor

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.view.View
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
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

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

class Upload_mod : AppCompatActivity() {

    /**
     * The three views are nullable and every use goes through ?., so if the layout lacks one of
     * them, the steps that touch it are skipped without an error.
     */
    private var webView: WebView? = null
    private var progressBar: ProgressBar? = null
    private var noInternetView: RelativeLayout? = null

    @SuppressLint("QueryPermissionsNeeded", "SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_upload_mod)

        progressBar = findViewById(R.id.progressBar2)

        webView = findViewById<WebView>(R.id.webView2)?.apply { setBackgroundColor(Color.TRANSPARENT) }

        noInternetView = findViewById(R.id.no_internet)

        findViewById<Toolbar>(R.id.toolbar).apply {
            title = getString(R.string.uploadmod)
            setSupportActionBar(this)
        }

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Accepting cookies-----------------------------------------------------------------------
        val cookieManager = CookieManager.getInstance()

        // Third-party cookies are enabled for this WebView only; the same call is repeated after
        // the clients are installed and leaves the setting unchanged.
        cookieManager.setAcceptThirdPartyCookies(webView, true)
        // ----------------------------------------------------------------------------------------

        // Allow passive mixed content
        val webViewMixedContent = webView?.settings
        // Only below API level O_MR1 is the navigation bar forced to black; the mixed-content mode
        // below is set at every level.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
            window.navigationBarColor = ContextCompat.getColor(this, R.color.black)
        }
        webViewMixedContent?.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        // Set dark mode
        when (resources.configuration.uiMode
            .and(Configuration.UI_MODE_NIGHT_MASK)) {
            // An undefined night mode is handled the same as light mode.
            Configuration.UI_MODE_NIGHT_UNDEFINED, Configuration.UI_MODE_NIGHT_NO -> {
                // The light theme explicitly turns force-dark off, so the page keeps its own
                // colors.
                if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) webView?.settings?.let { WebSettingsCompat.setForceDark(it, WebSettingsCompat.FORCE_DARK_OFF) }
            }
            Configuration.UI_MODE_NIGHT_YES -> {
                if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) webView?.settings?.let { WebSettingsCompat.setForceDark(it, WebSettingsCompat.FORCE_DARK_ON) }
            }
        }

        // Overview mode with a wide viewport fits the page to the screen width. File and content
        // access are allowed, but file URLs may not read other files or other origins.
        webView?.settings?.loadWithOverviewMode = true
        webView?.settings?.useWideViewPort = true
        webView?.settings?.domStorageEnabled = true
        webView?.settings?.allowFileAccess = true
        webView?.settings?.allowContentAccess = true
        webView?.settings?.allowUniversalAccessFromFileURLs = false
        webView?.settings?.allowFileAccessFromFileURLs = false
        webView?.settings?.javaScriptCanOpenWindowsAutomatically = true

        // Setup file selection
        webView?.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {

                // Make sure there is no existing message
                if (Upload_mod.filePathCallback != null) {
                    // A chooser that is still pending gets null, which the WebView treats as a
                    // cancelled pick, before its callback is replaced by the new one.
                    Upload_mod.filePathCallback?.onReceiveValue(null)
                }
                Upload_mod.filePathCallback = filePathCallback

                // Set up the camera capture intent
                var pictureIntent: Intent? = null
                val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // The camera intent is prepared only when some app can handle image capture. If
                // createImageFile throws, file stays null and only the content picker is offered.
                if (takePictureIntent.resolveActivity(packageManager) != null) {
                    // Create the File where the photo should go
                    var file: File? = null
                    try {
                        file = createImageFile()
                        takePictureIntent.putExtra("PhotoPath", photoPath)
                    } catch (ex: IOException) {
                        // Error occurred while creating the File
                    }

                    // Continue only if the File was successfully created
                    if (file != null) {
                        // The stored value is a "file:" URI string such as "file:" plus the
                        // absolute path of the temp .jpg. onActivityResult parses it when the
                        // result carries no data URI.
                        photoPath = "file:" + file.absolutePath
                        takePictureIntent.putExtra(
                            MediaStore.EXTRA_OUTPUT, Uri.fromFile(file)
                        )
                        pictureIntent = takePictureIntent
                    }
                } else {
                    pictureIntent = takePictureIntent
                }

                val contentSelectionIntent = Intent(Intent.ACTION_GET_CONTENT)
                contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE)
                contentSelectionIntent.type = "*/*"

                // Set up the intents for the Intent chooser
                val intentArray: Array<Intent> =
                    if (pictureIntent != null) {
                        arrayOf(pictureIntent)
                    } else {
                        arrayOf()
                    }

                val chooserIntent = Intent(Intent.ACTION_CHOOSER)
                chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent)
                chooserIntent.putExtra(
                    Intent.EXTRA_TITLE, this@Upload_mod.resources.getString(
                        R.string.uploadimage
                    )
                )
                // The camera intent appears as an extra entry next to the content picker; the
                // array is empty when no camera intent was built.
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray)

                // Request code 1 is the value onActivityResult checks before it reads the result.
                this@Upload_mod.startActivityForResult(chooserIntent, 1)

                // Returning true tells the WebView that the result will come later through the
                // saved callback.
                return true
            }

        }
        // ----------------------------------------------------------------------------------------

        webView?.webViewClient = WebViewClient()

        cookieManager.setAcceptThirdPartyCookies(webView, true)

        webView?.settings?.javaScriptEnabled = true
        webView?.settings?.domStorageEnabled = true
        webView?.settings?.cacheMode = WebSettings.LOAD_DEFAULT
        webView?.settings?.userAgentString = "SampleApp-YOUR_APP_TOKEN Mozilla/5.0 (Linux; Android 5.0; SM-G920A) AppleWebKit (KHTML, like Gecko) Chrome Mobile Safari (compatible; AdsBot-Google-Mobile; +http://www.google.com/mobile/adsbot.html)"

        webView?.webViewClient = object : WebViewClient() {
            private var startTime: Long = 0
            private var finishTime: Long = 0
            // Starts true; onPageStarted sets it false only when a network is available, and
            // onPageFinished sets it back to true.
            private var pageFinished = true

            override fun onPageFinished(view: WebView, url: String) {

                // Runs a script that hides the first element carrying exactly these class names.
                webView?.loadUrl("javascript:var x = document.getElementsByClassName('mdc-top-app-bar top-app-bar mdc-top-app-bar--fixed top-app-bar--has-dark-mode')[0].style.display='none';")
                pageFinished = true
                finishTime = System.nanoTime()

                // Reveal the page once loading has settled
                Handler().postDelayed({
                    if (pageFinished && noInternetView?.visibility != View.VISIBLE) {
                        webView?.visibility = View.VISIBLE
                        progressBar?.visibility = View.GONE
                    }
                }, 300)
            }

            override fun onPageStarted(
                view: WebView,
                url: String,
                favicon: Bitmap?
            ) {

                // Every load begins by hiding the offline panel and showing the progress bar; the
                // network check below then decides the final state.
                noInternetView?.visibility = View.GONE
                progressBar?.visibility = View.VISIBLE

                val connMgr =
                    application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // activeNetworkInfo is null when there is no network, and a network that is still
                // connecting counts as online.
                val networkInfo = connMgr.activeNetworkInfo

                if (networkInfo != null && networkInfo.isConnectedOrConnecting) {
                    pageFinished = false
                    startTime = System.nanoTime()

                    if (webView?.visibility == View.VISIBLE) {
                        webView?.visibility = View.GONE
                        progressBar?.visibility = View.VISIBLE
                    }
                } else {
                    // Offline shows only the panel. The delayed reveal in onPageFinished then does
                    // nothing, because the panel is visible.
                    noInternetView?.visibility = View.VISIBLE
                    webView?.visibility = View.GONE
                    progressBar?.visibility = View.GONE
                }
                super.onPageStarted(view, url, favicon)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                // URLs containing the upload link string are loaded in this WebView; any other URL
                // goes to an external app through ACTION_VIEW. Both branches return true, so the
                // WebView never loads a URL on its own.
                val string = this@Upload_mod.resources.getString(R.string.uploadlink)
                if (url.contains(string))
                    view.loadUrl(url)
                else {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    try {
                        startActivity(intent)
                    } catch (e: android.content.ActivityNotFoundException) {
                        // No installed app can open this link; stay on the current page.
                    }
                }
                return true
            }
        }

        // The initial page is the same upload link that shouldOverrideUrlLoading keeps in-app.
        webView?.loadUrl(getString(R.string.uploadlink))
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, intent)
        var results: Array<Uri>? = null

        // Check that the response is a good one
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                // With no callback waiting there is no one to answer, so the result is dropped.
                if (null == filePathCallback) {
                    return
                }
                // A null result intent is treated as a camera capture, which wrote to the file
                // named by photoPath. A result with no data string also falls back to photoPath.
                when (intent) {
                    null -> {//If there is not data, then we may have taken a photo
                        if (photoPath != null) {
                            results = arrayOf(Uri.parse(photoPath))
                        }
                    }
                    else -> {
                        val dataString = intent.dataString
                        if (dataString != null) {
                            results = arrayOf(Uri.parse(dataString))
                        } else if (photoPath != null) {
                            results = arrayOf(Uri.parse(photoPath))
                        }
                    }
                }
            }
        }
        // A cancelled result, a different request code or no usable URI all deliver null, which
        // the WebView treats as no selection. Clearing the field lets the next chooser start
        // fresh.
        filePathCallback?.onReceiveValue(results)
        filePathCallback = null
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is destroyed after the activity's own teardown, releasing its resources.
        webView?.destroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar's up arrow acts like the back button.
        super.onBackPressed()
        return true
    }

    companion object {

        @JvmField
        var filePathCallback: ValueCallback<Array<Uri>>? = null

        @JvmField
        var photoPath: String? = null

        //create a file for the captured image
        private fun createImageFile(): File {

            // The prefix follows "img_" plus the yyyyMMdd_HHmmss pattern in the default locale,
            // then "_". createTempFile appends random digits and ".jpg", so two captures in the
            // same second still get different names. It throws IOException if the Pictures
            // directory cannot be written.
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
                .let { "img_${it}_" }
            return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                .let { File.createTempFile(timeStamp, ".jpg", it) }
        }
    }
}
