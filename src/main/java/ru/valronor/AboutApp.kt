/*
 * Shows the about screen. It inflates activity_about_app, installs its toolbar as the action bar
 * with an Up arrow, and routes taps on that arrow to the back handler.
 */
package ru.valronor

import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

class AboutApp : AppCompatActivity() {
    public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_app)
        setSupportActionBar(findViewById<View>(R.id.toolbar) as Toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

            this.getSupportActionBar()?.setDisplayHomeAsUpEnabled(true)
        // Only API levels below O_MR1 get the black2 navigation bar; newer ones keep whatever the
        // theme sets.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
            window.navigationBarColor = ContextCompat.getColor(this, R.color.black2)
        }

    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Respond to the action bar's Up/Home button
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                // Returning true marks the Up tap as handled, so the superclass never sees it.
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
