package ru.ok.tracer.profiler.sampling

/**
 * Description of a single sampler execution.
 *
 * @param isInteresting whether this run is interesting
 * @param duration    duration of the run
 * @param customProperties custom properties of the run
 */
class ProfilerSamplingRunDescription(
    val isInteresting: Boolean,
    val duration: Int,
    val customProperties: Map<String, String>
) {

    companion object {

        /**
         * The run is always marked interesting, and the properties default to an empty map.
         */
        fun interesting(
            duration: Int,
            customProperties: Map<String, String> = emptyMap()
        ) = ProfilerSamplingRunDescription(true, duration, customProperties)

        /**
         * The duration is zero and there are no properties, so check isInteresting rather than
         * duration.
         */
        fun notInteresting() = ProfilerSamplingRunDescription(false, 0, emptyMap())
    }
}
