/*
 * Handles a notification tap: sends an "opened" event for a numeric push_id extra, opens the url
 * extra or else relaunches the app, then closes itself.
 */
package ru.valronor.pusher

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle

class PusherTapActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent?.extras
        val id = extras?.getString("push_id")?.toIntOrNull()
        if (id != null) {
            ValroNorPusher.trackEvent("opened", id)
        }
        val url = extras?.getString("url")
        val launch = if (url.isNullOrBlank()) {
            packageManager.getLaunchIntentForPackage(packageName)
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(url))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // runCatching drops launch failures, such as no app handling the url.
        runCatching { if (launch != null) startActivity(launch) }
        finish()
    }
}
