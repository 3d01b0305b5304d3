package ru.valronor.pusher

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Watches the process lifecycle and reports "seen" each time the app comes to the foreground. */
internal object AppLifecycleObserver : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        if (ValroNorPusher.configOrNull()?.autoReportSeen == true) ValroNorPusher.reportSeen()
    }
}
