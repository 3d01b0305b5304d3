/*
 * Shows a fixed error text in the saved app language and clears the in-memory crash mark that
 * MainActivityViewModel.isCrashed exposes; the disk mark was already removed by CrashHandler's
 * init.
 */
package ru.valronor.app

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import ru.valronor.R
import ru.valronor.common.core.utils.LanguageManager

/**
 * The screen that MainActivity opens after the program crashed; showing it clears the crash mark.
 */
class CrashActivity : AppCompatActivity() {
    override fun attachBaseContext(newBase: Context) {
        // Wrapping the context before super makes the getString calls in onCreate use the saved
        // language.
        super.attachBaseContext(LanguageManager.wrapContext(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reset on creation, so a later observer of the mark no longer sees the crash.
        CrashHandler.crashed.value = false
        setContentView(TextView(this).apply {
            gravity = Gravity.CENTER
            text = getString(R.string.error_title) + "\n\n" + getString(R.string.error_message)
        })
    }
}
