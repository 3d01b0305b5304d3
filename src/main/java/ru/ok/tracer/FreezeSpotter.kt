/*
 * Measures the time from go() to resolveFreezeAndAnr and reports it through TracerEvents as an ANR
 * or as a freeze. Both calls do nothing unless enabled is set. go() posts message 0 to a
 * main-looper Handler after 64 ms.
 */
package ru.ok.tracer

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import kotlin.math.max
import ru.ok.tracer.utils.Logger
import ru.ok.tracer.utils.TracerEvents
import unnamed.FreezeSpotterCallback

@Deprecated("Will be removed soon")
object FreezeSpotter {
    private val handler = Handler(Looper.getMainLooper(), FreezeSpotterCallback())

    var enabled = false
    private var lastStartTime: Long = 0

    @Volatile
    private var maxFreezeDuration: Long = 0

    @Volatile
    private var anrReported = false

    fun go() {
        if (!enabled) return

        lastStartTime = SystemClock.elapsedRealtime()
        handler.sendEmptyMessageDelayed(0, 64L)
    }

    fun resolveFreezeAndAnr() {
        if (!enabled) return

        val duration = SystemClock.elapsedRealtime() - lastStartTime
        // An ANR is reported only once. Later spans go to the freeze branch, which reports the
        // largest span seen so far: 300 ms and then 120 ms reports 300 both times.
        if (duration > 5_000 && !anrReported) {
            TracerEvents.eventANR(duration)
            anrReported = true
        } else {
            Logger.d("No ANR spotted.")
            maxFreezeDuration = max(maxFreezeDuration, duration)
            TracerEvents.eventFreeze(maxFreezeDuration)
        }
    }
}
