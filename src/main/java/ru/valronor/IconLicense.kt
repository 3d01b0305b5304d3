/*
 * Shows the icon license screen. It inflates activity_icon_license, installs its toolbar as the
 * action bar with an Up arrow, and opens a fixed web page when the iconlicense button is tapped.
 * Up is routed to the back handler in onOptionsItemSelected, and below O_MR1 the navigation bar is
 * tinted black2.
 */
package ru.valronor

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton

class IconLicense : AppCompatActivity() {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_icon_license)
        setSupportActionBar(findViewById<View>(R.id.toolbar) as Toolbar)
        val supportActionBar = this.supportActionBar
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        this.getSupportActionBar()?.setDisplayHomeAsUpEnabled(true)
        // The !! makes onCreate throw if the layout lacks iconlicense. A tap sends ACTION_VIEW so
        // the system picks an app to open the page, and startActivity throws
        // ActivityNotFoundException if no app can handle it.
        findViewById<MaterialButton>(R.id.iconlicense)!!.setOnClickListener {
            val uri = Uri.parse("https://www.flaticon.com/authors/freepik")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
            window.navigationBarColor = ContextCompat.getColor(this, R.color.black2)
        }
    }


    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Respond to the action bar's Up/Home button
        when(item.itemId){
            android.R.id.home -> {onBackPressed()
                return true}
        }
        return super.onOptionsItemSelected(item)
    }

}
