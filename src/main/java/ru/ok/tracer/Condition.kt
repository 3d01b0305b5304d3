/*
 * Describes when sampling starts: a tag with a per-tag limit, a probability, the event that opens
 * the window, and the event and duration it watches for. Each companion factory fills a Builder
 * through the inline private helper, and build() checks that the required fields were set before
 * it creates the immutable data class.
 */
package ru.ok.tracer

/**
 * Condition of starting sampling.
 */
@Deprecated("Condition will be removed soon. Use manual profiling.")
data class Condition(
    val tag: String,
    val tagLimit: Int,
    val probability: Long,
    val startEvent: String,
    val interestingEvent: String,
    val interestingDuration: Long,
) {
    companion object {

        @JvmStatic
        @JvmOverloads
        fun appStart(probability: Long, interestingDuration: Long, limit: Int = -1): Condition {
            return private {
                setTag("app_start")
                setProbability(probability)
                setInterestingDuration(interestingDuration)
                setTagLimit(limit)
                setStartEvent("app_start_begin")
                setInterestingEvent("app_start_end")
            }
        }

        /**
         * Differs from appStart only in its tag and in its interesting event,
         * app_first_activity_created.
         */
        @JvmStatic
        @JvmOverloads
        fun appStartUI(probability: Long, interestingDuration: Long, limit: Int = -1): Condition {
            return private {
                setTag("app_start_ui")
                setProbability(probability)
                setInterestingDuration(interestingDuration)
                setTagLimit(limit)
                setStartEvent("app_start_begin")
                setInterestingEvent("app_first_activity_created")
            }
        }

        /**
         * Starts on app_first_activity_created, the event that appStartUI ends on, and watches for
         * app_anr.
         */
        @JvmStatic
        @JvmOverloads
        fun uiStartANR(probability: Long, interestingDuration: Long, limit: Int = -1): Condition {
            return private {
                setTag("ui_start_anr")
                setProbability(probability)
                setInterestingDuration(interestingDuration)
                setTagLimit(limit)
                setStartEvent("app_first_activity_created")
                setInterestingEvent("app_anr")
            }
        }

        /**
         * Uses the same start event as uiStartANR but watches for app_freeze.
         */
        @JvmStatic
        @JvmOverloads
        fun uiStartFreeze(probability: Long, interestingDuration: Long, limit: Int = -1): Condition {
            return private {
                setTag("ui_start_freeze")
                setProbability(probability)
                setInterestingDuration(interestingDuration)
                setTagLimit(limit)
                setStartEvent("app_first_activity_created")
                setInterestingEvent("app_freeze")
            }
        }

        @JvmName("private")
        inline fun private(block: Builder.() -> Unit): Condition {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }

    /**
     * The fields tag, probability, startEvent and interestingDuration start as null and must be
     * set. tagLimit and interestingEvent have defaults.
     */
    class Builder {
        private var tag: String? = null
        private var tagLimit = -1
        private var probability: Long? = null
        private var startEvent: String? = null
        private var interestingEvent: String = ""
        private var interestingDuration: Long? = null

        /**
         * checkNotNull throws IllegalStateException for the first missing field in argument order,
         * so an unset tag fails before probability is checked.
         */
        fun build() = Condition(
            checkNotNull(tag) { "tag is null" },
            tagLimit,
            checkNotNull(probability) { "probability is null" },
            checkNotNull(startEvent) { "startEvent is null" },
            interestingEvent,
            checkNotNull(interestingDuration) { "interestingDuration is null" },
        )

        fun setInterestingDuration(interestingDuration: Long) = apply { this.interestingDuration = interestingDuration }
        fun setInterestingEvent(interestingEvent: String) = apply { this.interestingEvent = interestingEvent }
        fun setProbability(probability: Long) = apply { this.probability = probability }
        fun setStartEvent(startEvent: String) = apply { this.startEvent = startEvent }
        fun setTag(tag: String) = apply { this.tag = tag }
        fun setTagLimit(tagLimit: Int) = apply { this.tagLimit = tagLimit }
    }
}
