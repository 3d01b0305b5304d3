/*
 * Holds a single string constant, app_start, shared inside the sampling profiler package.
 */
package ru.ok.tracer.profiler.sampling

internal object SamplingProfilerConstants {
    const val APP_START = "app_start"
}
