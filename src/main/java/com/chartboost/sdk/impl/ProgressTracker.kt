/*
 * Periodically reads the callback's current progress and forwards it to an optional listener,
 * using one coroutine job that start creates and stop cancels and clears.
 */
package com.chartboost.sdk.impl

import unnamed.CoroutineScope
import unnamed.Dispatchers
import unnamed.Job
import unnamed.delay
import unnamed.launch
import unnamed.sh1

class ProgressTracker(
    private val listener: ProgressListener? = null,
    private val callback: ProgressHandler.ProgressCallback,
    private val dispatcher: sh1 = Dispatchers.Main,
) : ProgressHandler {

    private var progressJob: Job? = null

    override fun startProgressUpdate2(intervalMillis: Long) {
        Logger2.debug("startProgressUpdate()")

        // Prevent duplicate jobs
        if (progressJob != null) return
        // The first report arrives after one interval, not immediately; a null listener still
        // keeps the loop running.
        progressJob =
            CoroutineScope(dispatcher).launch {
                delay(intervalMillis)
                while (true) {
                    listener?.onProgress(callback.currentProgress())
                    delay(intervalMillis)
                }
            }
    }

    override fun stopProgressUpdate2() {
        Logger2.debug("stopProgressUpdate()")
        progressJob?.cancel(null)
        // Clearing the reference allows a later start call to launch a new job.
        progressJob = null
    }
}
