/*
 * Shows a license screen for an icon set. onCreate inflates the layout, sets up the toolbar with
 * an up arrow, loads a logo drawable through loadIcons, and binds a button that opens the license
 * web page with an ACTION_VIEW intent. On API levels below O_MR1 the navigation bar colour is set
 * from a resource. The up arrow is handled as a back press.
 */
package ru.valronor.activities

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.google.android.material.button.MaterialButton
import ru.valronor.R

class IconLicense: AppCompatActivity(){

    /**
     * Looks up a view, so it works only after setContentView has inflated the layout.
     */
    fun loadIcons() {
        val remixIconLogo = findViewById<ImageView>(R.id.remixIconLogo)
        remixIconLogo.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.remix_icon_logo, theme))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_icon_license)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        loadIcons()
        val remixIcons = findViewById<MaterialButton>(R.id.iconlicense)
        remixIcons.setOnClickListener { openGithubLicense(this, it) }

        // O_MR1 is API 27, so devices from 27 on keep the navigation bar colour from the theme.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
            window.navigationBarColor = ContextCompat.getColor(this@IconLicense, R.color.navigation_bar)
        }
    }

    companion object {
        /**
         * The system picks the app that opens the URL, usually a browser.
         */
        fun openGithubLicense(app: IconLicense, view: View) {
            app.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://github.com/Remix-Design/RemixIcon/blob/master/License")))
        }
    }


    /**
     * The home id belongs to the toolbar's up arrow; handling it as back closes the screen, and
     * returning true stops further dispatch.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            super.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }


}
