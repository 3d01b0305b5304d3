/*
 * Full-screen image viewer with a toolbar and an Up arrow. It reads an image URL from the
 * launching intent's "img" extra and, when one is present, loads it into the BigImageView and
 * makes that view visible.
 */
package ru.valronor

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.p_2
import com.github.piasy.biv.view.BigImageView

class OpenIMG : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appContext = y3.a_2(this)
        p_2.d = p_2(appContext)

        setContentView(R.layout.activity_open_img)
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.show()
        val fullscreen: BigImageView = findViewById(R.id.fullscr)
        val url = intent.getStringExtra("img")


        // Without the extra, no image is requested and the viewer keeps its layout's visibility.
        if (url != null) { fullscreen.showImage(Uri.parse(url)); fullscreen.visibility = View.VISIBLE }

    }

    /**
     * Up acts like Back, which closes this viewer.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
