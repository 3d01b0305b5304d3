/*
 * Reports coroutine failures from the installation jobs. Each uncaught exception is logged, sent
 * to Tracer crash reporting, and shown to the user as a short crash alert through the install
 * helper's dialogs.
 */
package ru.valronor.common.core.utils

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import ru.ok.tracer.crash.report.TracerCrashReport

class InstallExceptionHandler(private val helper: InstallHelper) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e("coroutineExceptionHandler", "CoroutineExceptionHandler handle exception", exception)
        TracerCrashReport.report(exception)

        // Get only first few lines of the error
        val text = exception
            .stackTraceToString()
            .split("\n")
            .take(5)
            .joinToString("\n")
        // handleException may run on a background thread such as an IO worker, so the alert is
        // launched on the main dispatcher in a fresh scope that is not tied to the failed job.
        CoroutineScope(Dispatchers.Main).launch {
            helper.installDialogsHelper.showCrashAlert(text)
        }
    }
}
