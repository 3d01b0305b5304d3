package ru.ok.tracer

import android.content.Context
import java.io.File

/**
 * Holder for data of completed profiling session.
 */
data class ProfilerResult(
    /**
     * Application [Context].
     */
    val appContext: Context,
    /**
     * Raw [File] with results of sampling.
     */
    val rawSample: File,
    /**
     * Profiler's use case. Tag may be used as its id.
     */
    val tag: String,
    val tagLimit: Int,
    /**
     * Duration of the event, or null if none.
     */
    val eventDuration: Long?
)
