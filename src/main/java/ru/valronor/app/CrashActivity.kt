package ru.valronor.app

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import ru.valronor.R

/**
 * The screen that MainActivity opens after the program crashed.
 */
class CrashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            gravity = Gravity.CENTER
            text = getString(R.string.error_title) + "\n\n" + getString(R.string.error_message)
        })
    }
}
