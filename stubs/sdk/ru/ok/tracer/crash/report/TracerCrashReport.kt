// Stand-in for OK Tracer's crash reporting (ru.ok.tracer, served by no registry): it keeps the
// reports it gets in memory and writes them to Android's log. Nothing is sent anywhere.
package ru.ok.tracer.crash.report

import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList

object TracerCrashReport {
    private const val TAG = "TracerCrashReport"
    private val kept = CopyOnWriteArrayList<Throwable>()

    /** The reports received so far, oldest first. */
    val reports: List<Throwable> get() = kept.toList()

    /** Records a non-fatal error. */
    fun report(throwable: Throwable) {
        kept.add(throwable)
        Log.w(TAG, "Non-fatal error reported", throwable)
    }
}
