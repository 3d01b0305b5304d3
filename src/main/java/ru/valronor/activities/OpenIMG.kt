/*
 * Shows one image full screen. onCreate prepares the image loader and then inflates the layout. It
 * reads a string extra named "img", parses it as a URI and hands it to a BigImageView, which it
 * then makes visible. The toolbar keeps only an up arrow, which acts as back.
 */
package ru.valronor.activities

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.github.piasy.biv.view.BigImageView
import com.ironsource.sdk.mediation.R

class OpenIMG: AppCompatActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set up the shared image viewer instance before the view is inflated
        val imageLoader = z1.a(applicationContext)
        w1.a.b = w1.a(imageLoader)
        setContentView(2131558433)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The title is hidden so the toolbar shows just the up arrow over the image.
        supportActionBar?.setDisplayShowTitleEnabled(false)

        if (Build.VERSION.SDK_INT < 27) {
            window.navigationBarColor = ContextCompat.getColor(this@OpenIMG, R.color.black)
        }

        val fullscr = findViewById<BigImageView>(R.id.fullscr)

        // When the "img" extra is missing, this block is skipped entirely and the viewer keeps the
        // visibility set in the layout.
        intent.getStringExtra("img")?.let {
            fullscr.showImage(Uri.parse(it))
            fullscr.visibility = View.VISIBLE
        }


    }

    /**
     * Handles the toolbar's up arrow by running the normal back behaviour; returning true reports
     * that navigation was handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
