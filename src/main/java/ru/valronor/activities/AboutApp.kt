/*
 * Builds an about screen of link buttons. onCreate inflates the layout, sets up the toolbar with
 * an up arrow, colours the navigation bar on older API levels, loads an animated header image with
 * Glide, and then calls loadIcons. loadIcons puts a leading drawable on each button and binds it
 * to a companion function. Those functions either fire an ACTION_VIEW intent for a web URL, which
 * the system routes to an app that handles it, or start another activity by class. The toolbar's
 * up arrow is handled as a back press.
 */
package ru.valronor.activities

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.bumptech.glide.Glide
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.ironsource.sdk.mediation.R

class AboutApp: AppCompatActivity() {

    /**
     * Reads views from the inflated layout, so it must run after setContentView. If it ran
     * earlier, findViewById would find nothing and the first setter call would throw.
     */
    fun loadIcons() {
        val countryFlag = findViewById<ImageView>(R.id.russianFlag)
        countryFlag.setImageDrawable(ResourcesCompat.getDrawable(resources, 2131231133, theme))

        val infoIcon = findViewById<ImageView>(R.id.versionIcon)
        infoIcon.setImageDrawable(ResourcesCompat.getDrawable(resources, 2131231588, theme))

        val vk = findViewById<Button>(R.id.button3)
        val copyrights = findViewById<Button>(R.id.button13)
        val policy = findViewById<Button>(R.id.button8)
        val icon_license = findViewById<Button>(R.id.button16)

        val rules = findViewById<Button>(R.id.button14)
        val yt = findViewById<Button>(R.id.button4)
        val tt = findViewById<Button>(R.id.button10)
        val tg = findViewById<Button>(R.id.button9)
        val ossLicenses = findViewById<Button>(R.id.button15)

        val vkIcon = ResourcesCompat.getDrawable(resources, 2131231779, theme)
        val youtubeIcon = ResourcesCompat.getDrawable(resources, 2131231185, theme)

        // Each button gets one drawable in the left slot, drawn at its intrinsic size; the three
        // null arguments leave the top, right and bottom slots empty.
        vk.setCompoundDrawablesWithIntrinsicBounds(vkIcon, null, null, null)
        copyrights.setCompoundDrawablesWithIntrinsicBounds(ResourcesCompat.getDrawable(
            resources,
            2131231126,
            theme
        ), null, null, null)
        policy.setCompoundDrawablesWithIntrinsicBounds(ResourcesCompat.getDrawable(
            resources,
            2131231167,
            theme
        ), null, null, null)
        icon_license.setCompoundDrawablesWithIntrinsicBounds(ResourcesCompat.getDrawable(
            resources,
            2131231573,
            theme
        ), null, null, null)

        rules.setCompoundDrawablesWithIntrinsicBounds(ResourcesCompat.getDrawable(
            resources,
            2131231130,
            theme
        ), null, null, null)
        yt.setCompoundDrawablesWithIntrinsicBounds(youtubeIcon, null, null, null)
        tt.setCompoundDrawablesWithIntrinsicBounds(ResourcesCompat.getDrawable(
            resources,
            2131231177,
            theme
        ), null, null, null)
        tg.setCompoundDrawablesWithIntrinsicBounds(ResourcesCompat.getDrawable(
            resources,
            2131231174,
            theme
        ), null, null, null)
        ossLicenses.setCompoundDrawablesWithIntrinsicBounds(ResourcesCompat.getDrawable(
            resources,
            2131231104,
            theme
        ), null, null, null)


        // Inside these lambdas `this` is still the AboutApp instance and `it` is the clicked view,
        // which is the pair every companion handler takes.
        tt.setOnClickListener { openTikTok(this, it) }
        vk.setOnClickListener { openVk(this, it) }
        yt.setOnClickListener { openYoutubeChannel(this, it) }
        rules.setOnClickListener { openRules(this, it) }
        policy.setOnClickListener { openPolicy(this, it) }
        copyrights.setOnClickListener { openCopyright(this, it) }
        icon_license.setOnClickListener { openIconLicense(this, it) }
        tg.setOnClickListener { openTelegram(this, it) }
        ossLicenses.setOnClickListener { openOssLicenses(this, it) }
    }


    /**
     * The order matters here: setContentView comes before every findViewById, and loadIcons is
     * called only after the layout exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131558428)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // API 27 is O_MR1, the same threshold IconLicense writes by name. Below it the colour is
        // set in code; from 27 on the window keeps whatever its theme gives.
        if (Build.VERSION.SDK_INT < 27) {
            window.navigationBarColor = ContextCompat.getColor(this@AboutApp, 2131099717)
        }

        val imgView: ImageView = findViewById(R.id.gif)
        loadIcons()

        // Glide.with(this) ties the request to this activity's lifecycle, so the load is dropped
        // when the activity is destroyed.
        Glide.with(this)
            .load(2131231583)
            .f()
            .s(e1.l.c, e1.i())
            .into(imgView)

        // A tap on the header image opens a web video link through the same ACTION_VIEW path as
        // the link buttons.
        imgView.setOnClickListener { openIntroVideo(this, it) }
    }

    /**
     * The handlers take the activity as an explicit argument because a companion object has no
     * instance of its own to start activities from.
     */
    companion object {

        fun openVk(app: AboutApp, view: View) {
            app.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://social.example/community")))
        }

        fun openTikTok(app: AboutApp, view: View) {
            app.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://clips.example/@community/")))
        }

        fun openYoutubeChannel(app: AboutApp, view: View) {
            app.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://video.example/channel/community")))
        }

        fun openTelegram(app: AboutApp, view: View) {
            app.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://chat.example/community")))
        }

        /**
         * These four handlers use explicit intents naming a class, so they always open that screen
         * in the app. They never go through an app chooser.
         */
        fun openCopyright(app: AboutApp, view: View) {
            app.startActivity(Intent(app, copyright::class.java))
        }

        fun openRules(app: AboutApp, view: View) {
            app.startActivity(Intent(app, RulesActivity::class.java))
        }

        fun openPolicy(app: AboutApp, view: View) {
            app.startActivity(Intent(app, Policy::class.java))
        }

        fun openIconLicense(app: AboutApp, view: View) {
            app.startActivity(Intent(app, IconLicense::class.java))
        }

        /**
         * OssLicensesMenuActivity comes from the Play services oss-licenses library and lists the
         * licenses of the bundled libraries.
         */
        fun openOssLicenses(app: AboutApp, view: View) {
            app.startActivity(Intent(app, OssLicensesMenuActivity::class.java))
        }

        fun openIntroVideo(app: AboutApp, view: View) {
            app.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://video.example/watch?v=intro")))
        }

    }

    /**
     * android.R.id.home is the up arrow enabled in onCreate. Calling super.onBackPressed closes
     * this screen the same way the back key does, and returning true marks the item as handled.
     * Every other item goes to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        if (itemId == android.R.id.home) {
            super.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

}
