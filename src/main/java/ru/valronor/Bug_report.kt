/*
 * Shows the bug report web page in a WebView under a toolbar, and switches between the page, a
 * progress bar and a no-internet layout. onCreate does all the wiring. It loads bug_link, sets
 * forced dark mode from the system night setting and installs two clients. The chrome client
 * answers page file inputs with a chooser that offers camera capture and document picking. The
 * view client keeps in-site links in the WebView, sends other links to external apps and times
 * page loads to drive the progress bar. Chosen files come back through onActivityResult, which
 * hands them to the callback kept in the companion object and then clears it.
 */
package ru.valronor

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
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
import android.util.Log
import android.view.View
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The three view fields are looked up in onCreate and used with !! everywhere after, so every
 * other method assumes onCreate has already run.
 */
class Bug_report : AppCompatActivity() {
    private var progressBar: ProgressBar? = null
    var webView: WebView? = null
    /**
     * Shown instead of the page when onPageStarted finds no active network; ReconectWebSite hides
     * it again.
     */
    private var no_internet_lay: RelativeLayout? = null

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface", "WebViewApiAvailability")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must provide progressBar2, webView2, no_internet and toolbar, because each
        // lookup below is used without a null check.
        setContentView(R.layout.activity_profile)
        progressBar = findViewById(R.id.progressBar2)
        webView = findViewById(R.id.webView2)
        webView!!.setBackgroundColor(Color.TRANSPARENT)
        // The same bug_link string is later the substring that marks a URL as in-site in
        // shouldOverrideUrlLoading.
        webView!!.loadUrl(getString(R.string.bug_link))
        no_internet_lay = findViewById(R.id.no_internet)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        toolbar.title = getString(R.string.bug_report)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
        val webSettings = webView!!.settings
        // Below API 27 the navigation bar is set to black; newer versions keep the theme's color.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
            window.navigationBarColor = ContextCompat.getColor(this, R.color.black)
        }

        // Lets a secure page load plain HTTP resources instead of having them blocked.
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW

        // Masking uiMode keeps only the night bits, so the when below sees one of the three
        // UI_MODE_NIGHT values.
        val nightModeFlags = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

        when (nightModeFlags) {
            // An undefined night mode is handled the same way as day mode.
            Configuration.UI_MODE_NIGHT_UNDEFINED, Configuration.UI_MODE_NIGHT_NO -> {

                // would activate forcing `light mode` if `light mode`
                // is not enabled but available
                if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                    WebSettingsCompat.setForceDark(
                        webView!!.settings,
                        WebSettingsCompat.FORCE_DARK_OFF
                    )
                }

            }

            Configuration.UI_MODE_NIGHT_YES -> {

                // would activate forcing `dark mode` if `dark mode`
                // is not enabled but available
                if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                    WebSettingsCompat.setForceDark(
                        webView!!.settings,
                        WebSettingsCompat.FORCE_DARK_ON
                    )
                }

            }

        }

        // Together these lay the page out at its viewport width and start it zoomed out to fit the
        // screen.
        webView!!.settings.loadWithOverviewMode = true
        webView!!.settings.useWideViewPort = true


        //Web View settings
        webView!!.settings.domStorageEnabled = true
        // File and content URLs may be opened, but scripts on file pages may not reach other files
        // or origins.
        webView!!.settings.allowFileAccess = true
        webView!!.settings.allowContentAccess = true
        webView!!.settings.allowUniversalAccessFromFileURLs = false
        webView!!.settings.allowFileAccessFromFileURLs = false
        webView!!.settings.javaScriptCanOpenWindowsAutomatically = true

        //Create chrome web view client
        webView!!.webChromeClient = object : WebChromeClient() {
            //handling input[type="file"] requests for android API 21+
            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri?>?>,
                fileChooserParams: FileChooserParams
            ): Boolean {

                // A new request replaces any pending one, so the old callback first receives null
                // and its page request ends.
                if (uploadMessageArray != null) {
                    uploadMessageArray!!.onReceiveValue(null)
                }
                // Kept in the companion object so that onActivityResult can deliver the chosen
                // files to it.
                uploadMessageArray = filePathCallback

                //Create capture intent for camera
                var captureIntent: Intent? = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // The camera option is offered only when some app can handle image capture.
                if (captureIntent?.resolveActivity(packageManager) != null) {
                    //Create temp file to save capture image or video
                    var photoFile: File? = null
                    try {
                        photoFile = createImageFile()
                        captureIntent.putExtra("PhotoPath", cameraImageUri)
                    } catch (ex: IOException) {
                        Log.e("Webview", "Image file creation failed", ex)
                    }

                    //If the file created put it as extra with intent
                    if (photoFile != null) {
                        // onActivityResult parses this file: form when the result intent carries
                        // no data string.
                        cameraImageUri = "file:" + photoFile.absolutePath
                        captureIntent.putExtra(
                            MediaStore.EXTRA_OUTPUT,
                            Uri.fromFile(photoFile)
                        )
                    } else {
                        // Without a target file the camera option is dropped instead of being
                        // offered with nowhere to save.
                        captureIntent = null
                    }
                }

                //Create select file intent
                val selectionIntent = Intent(Intent.ACTION_GET_CONTENT)
                selectionIntent.addCategory(Intent.CATEGORY_OPENABLE)
                // Any MIME type is accepted; the accept types in fileChooserParams are not read.
                selectionIntent.type = "*/*"

                val intentArray: Array<Intent> =
                    if (captureIntent != null) arrayOf(captureIntent) else arrayOf()

                //Choose capture or select intent
                val chooserIntent = Intent(Intent.ACTION_CHOOSER)
                chooserIntent.putExtra(Intent.EXTRA_INTENT, selectionIntent)

                //Set title on chooser
                chooserIntent.putExtra(
                    Intent.EXTRA_TITLE,
                    resources.getString(R.string.uploadimage)
                )
                // The capture intent, if there is one, appears in the chooser as an extra choice
                // beside the document pickers.
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray)
                // Request code 1 equals FCR, which onActivityResult checks, so the result reaches
                // uploadMessageArray.
                startActivityForResult(chooserIntent, Bug_report.FILECHOOSER_RESULTCODE)
                // Returning true tells WebView that the chooser is handled here and the callback
                // will be answered later.
                return true
            }
        }


        //WebView settings
        webView!!.setWebViewClient(WebViewClient());
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
        webView!!.getSettings().setJavaScriptEnabled(true)

        webView!!.getSettings().setDomStorageEnabled(true)
        webView!!.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT)
        // Replaces the WebView's default user agent with a fixed custom string, so the site
        // receives this text instead.
        webView!!.getSettings().setUserAgentString("1sCKC2ngnoe5dLQBcW7pPjMpdB0oz6VHf1EG9W8R Mozilla/5.0 (Linux; Android 5.0; SM-G920A) AppleWebKit (KHTML, like Gecko) Chrome Mobile Safari (compatible; AdsBot-Google-Mobile; +http://www.google.com/mobile/adsbot.html)")

        // This client replaces the plain WebViewClient set above and times each load to control
        // the progress bar.
        webView!!.setWebViewClient(object : WebViewClient() {
            // last_page_start and now hold System.nanoTime stamps of the latest start and finish,
            // which remove_splash compares.
            var last_page_start: Long = 0
            var loadingFinished = true
            var redirect = false
            var now: Long = 0



        // Always returns true, so WebView never follows a link on its own: in-site URLs are loaded
        // again explicitly and the rest go to an app chosen by the system.
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (url.contains(resources.getString(R.string.bug_link))) {
                // This my web site, so do not override; let my WebView load the page
                view.loadUrl(url)
            } else {
                // Otherwise, the link is not for a page on my site, so launch another Activity that handles URLs
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // When no app can open the URL, the link is ignored apart from this log entry.
                    Log.e("Webview", "No activity for url", e)
                }
            }
            return true
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // The no-internet layout is hidden first and shown again only if the network check
            // below fails.
            no_internet_lay!!.visibility = View.GONE
            val cm = application
                .getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val netInfo = cm.activeNetworkInfo
            if (netInfo != null && netInfo.isConnectedOrConnecting) {
                Log.i("p", "pagestart")
                loadingFinished = false
                last_page_start = System.nanoTime()
                // show_splash swaps views only while the page is visible, so repeated starts leave
                // the progress bar showing.
                show_splash()
            } else {
                no_internet_lay!!.visibility = View.VISIBLE
                // The page stays hidden until a later load finishes while connected and
                // remove_splash shows it.
                webView!!.visibility = View.GONE
            }
            super.onPageStarted(view, url, favicon)
        }

            override fun onPageFinished(view: WebView, url: String) {
                Log.i("p", "pagefinish")
                // Each javascript: URL runs as its own script and hides the first element with
                // that exact class list; if none matches, only that script fails.
                webView!!.loadUrl("javascript:var x = document.getElementsByClassName('navbar navbar-default navbar-fixed-top navbar-color-on-scroll navbar-transparent hestia_left')[0].style.display='none';")
                webView!!.loadUrl("javascript:var x = document.getElementsByClassName('navbar navbar-default navbar-fixed-top hestia_left navbar-not-transparent')[0].style.display='none';")
                webView!!.loadUrl("javascript:var x = document.getElementsByClassName('footer footer-black footer-big')[0].style.display='none';")
                webView!!.loadUrl("javascript:var x = document.getElementsByClassName('col-md-10 col-md-offset-1 text-center')[0].style.display='none';")
                // A page counts as finished only when it did not arrive through a redirect;
                // otherwise the flag is reset for the next finish.
                if (!redirect) {
                    loadingFinished = true
                }
                if (loadingFinished && !redirect) {
                    now = System.nanoTime()
                    // now is stamped before the 300 ms delay so that remove_splash can tell
                    // whether another page started in the meantime.
                    Handler().postDelayed({ remove_splash() }, 300)
                } else {
                    redirect = false
                }
            }



            private fun show_splash() {
                if (webView!!.visibility == View.VISIBLE) {
                    webView!!.visibility = View.GONE
                    progressBar!!.visibility = View.VISIBLE
                }
            }

            private fun remove_splash() {
                // Worked case: a start at t=100 and a finish stamping now=200 pass the check; if
                // another page starts at t=250 before the delayed call, 250 < 200 fails and the
                // bar stays up.
                if (last_page_start < now) {
                    val cm = application
                        .getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                    val netInfo = cm.activeNetworkInfo
                    // Connectivity is checked again because it can drop while the page loads.
                    if (netInfo != null && netInfo.isConnectedOrConnecting) {
                        webView!!.visibility = View.VISIBLE
                        progressBar!!.visibility = View.GONE
                    } else {
                        progressBar!!.visibility = View.GONE
                        // When offline, the bar is hidden and loading stops, but the page itself
                        // stays hidden.
                        webView!!.stopLoading()
                    }
                }
            }
        })
    }

    @Throws(IOException::class)
    private fun createImageFile(): File? {
        // The stamp pattern gives a prefix img_<stamp>_, and createTempFile adds a unique suffix
        // and .jpg, so two captures in the same second still get different names.
        @SuppressLint("SimpleDateFormat") val timeStamp =
            SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "img_" + timeStamp + "_"
        val storageDir =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        // Throws IOException when the file cannot be created; onShowFileChooser catches it and
        // drops the camera option.
        return File.createTempFile(imageFileName, ".jpg", storageDir)
    }

    /**
     * Each overload ends in the same any-type document picker under the fileselect title, sent
     * with request code 1.
     */
    fun openFileChooser(uploadMsg: ValueCallback<Uri?>?) {
        openFileChooser(uploadMsg, "*/*")
    }

    fun openFileChooser(uploadMsg: ValueCallback<Uri?>?, acceptType: String?) {
        openFileChooser(uploadMsg, acceptType, null)
    }

    fun openFileChooser(
        uploadMsg: ValueCallback<Uri?>?,
        acceptType: String?,
        capture: String?
    ) {
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.type = "*/*"
        startActivityForResult(
            Intent.createChooser(i, resources.getString(R.string.fileselect)),
            Bug_report.FILECHOOSER_RESULTCODE
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // From API 21 the array callback set by onShowFileChooser is answered; older versions go
        // through uploadMessage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            var results: Array<Uri?>? = null

            //Check if response is positive
            if (resultCode == RESULT_OK) {
                if (requestCode == Bug_report.FCR) {
                    if (null == uploadMessageArray) {
                        return
                    }
                    // A null intent carries no picked data, so the prepared camera file is used if
                    // one exists.
                    if (intent == null) {
                        //Capture Photo if no image available
                        if (cameraImageUri != null) {
                            results = arrayOf(Uri.parse(cameraImageUri))
                        }
                    } else {
                        val dataString = intent.dataString
                        // A picked document takes priority over the camera file when both are
                        // available.
                        if (dataString != null) {
                            results = arrayOf(Uri.parse(dataString))
                        } else if (cameraImageUri != null) {
                            results = arrayOf(Uri.parse(cameraImageUri))
                        }
                    }
                }
            }
            // Also reached on cancel or failure, where results stays null, so the pending page
            // request ends and the field is cleared for the next chooser.
            uploadMessageArray?.onReceiveValue(results)
            uploadMessageArray = null
        } else {
            if (requestCode == Bug_report.FCR) {
                if (null == uploadMessage) return
                // A cancelled or empty result sends null.
                val result =
                    if (intent == null || resultCode != RESULT_OK) null else intent.data
                uploadMessage!!.onReceiveValue(result)
                uploadMessage = null
            }
        }
    }

    fun ReconectWebSite(v: View?) {
        // After the reload, the page reappears only through remove_splash once the new load
        // finishes while connected.
        webView!!.reload()
        no_internet_lay!!.visibility = View.GONE
        progressBar!!.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the WebView, which must not be used after this call.
        webView?.destroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar's up arrow behaves like the back button.
        onBackPressed()
        return true
    }

    companion object {
        /**
         * Companion fields are shared by every instance of this activity, so a pending callback is
         * not tied to one instance.
         */
        private var cameraImageUri: String? = null
        /**
         * FILECHOOSER_RESULTCODE and FCR are both 1, so requests sent with one match checks made
         * against the other.
         */
        private const val FILECHOOSER_RESULTCODE = 1
        private const val FCR = 1
        private var uploadMessage: ValueCallback<Uri?>? = null
        private var uploadMessageArray: ValueCallback<Array<Uri?>?>? = null
    }
}
