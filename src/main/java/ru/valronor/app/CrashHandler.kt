package ru.valronor.app

import ru.ok.tracer.crash.report.TracerCrashReport

/**
 * The program's handler of uncaught errors: reports the error to the crash tracer, marks the app as crashed so
 * that MainActivity opens the crash screen, and hands the error on to the [previous] handler.
 */
class CrashHandler(
    private val app: ValroNorApplication,
    private val previous: Thread.UncaughtExceptionHandler?,
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, error: Throwable) {
        // A failed lookup of the tracer's own host is the tracer's trouble, not a crash of the program.
        if (ValroNorApplication.isHostUnreachable(error)) return
        TracerCrashReport.report(error)
        MainActivityViewModel.crashed.postValue(true)
        previous?.uncaughtException(thread, error)
    }
}
