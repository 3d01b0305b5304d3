package ru.valronor.app

import android.content.Context
import androidx.core.content.edit
import androidx.lifecycle.MutableLiveData
import ru.ok.tracer.crash.report.TracerCrashReport

/**
 * The program's handler of uncaught errors: reports the error to the crash tracer, marks the program as crashed so
 * that MainActivity opens the crash screen, and hands the error on to the [previous] handler. That handler ends the
 * process, so the mark is also kept on disk and the crash screen opens at the next start.
 */
class CrashHandler(
    app: ValroNorApplication,
    private val previous: Thread.UncaughtExceptionHandler?,
) : Thread.UncaughtExceptionHandler {

    private val prefs = app.getSharedPreferences("crash_prefs", Context.MODE_PRIVATE)

    init {
        // A crash of the last run is shown once, at this start.
        crashed.value = prefs.getBoolean(CRASHED, false)
        prefs.edit { remove(CRASHED) }
    }

    override fun uncaughtException(thread: Thread, error: Throwable) {
        // A failed lookup of the tracer's own host is the tracer's trouble, not a crash of the program.
        if (ValroNorApplication.isHostUnreachable(error)) return
        TracerCrashReport.report(error)
        prefs.edit(commit = true) { putBoolean(CRASHED, true) }
        crashed.postValue(true)
        previous?.uncaughtException(thread, error)
    }

    companion object {
        private const val CRASHED = "crashed"

        /** True once the program crashed, in this run or the last one, until the crash screen shows it. */
        internal val crashed = MutableLiveData(false)
    }
}
