/*
 * Keeps a process-wide, append-only log of named events stamped with elapsed-realtime time and
 * pushes each new event to registered listeners. addEvent appends first and then calls every
 * listener with the whole log and the new event, while subscribe replays the existing log to a
 * newcomer. match takes the latest event of a name and reports its duration when it happened at or
 * after a start time and exceeds a threshold. Copy-on-write collections let these lists be
 * iterated while other calls add to them.
 */
package ru.ok.tracer.utils

import android.os.SystemClock
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import ru.ok.tracer.Condition

object TracerEvents {
    interface Listener {
        fun onEvent(events: List<Event>, event: Event)
    }

    /**
     * An eventDuration of -1 means no duration was given, and match then derives one from the
     * timestamp.
     */
    data class Event(
            val name: String,
            val eventTsRealtime: Long = SystemClock.elapsedRealtime(),
            val eventDuration: Long = -1
    ) {
        @Deprecated(
                "Use constructor with eventDuration: Long",
                ReplaceWith("Event(name, eventTsRealtime, eventDuration.toLong())")
        )
        constructor(
                name: String,
                eventTsRealtime: Long,
                eventDuration: Int
        ) : this(name, eventTsRealtime, eventDuration.toLong())
    }

    const val EVENT_FIRST_ACTIVITY_CREATED = "app_first_activity_created"
    const val EVENT_ACTIVITY_CREATED = "activity_created"
    const val EVENT_ACTIVITY_POST_RESUMED = "activity_post_resumed"
    const val EVENT_ANR = "app_anr"
    const val EVENT_FREEZE = "app_freeze"
    const val EVENT_APP_START_BEGIN = "app_start_begin"
    const val EVENT_APP_START_END = "app_start_end"

    /**
     * Nothing ever removes entries, so get and match scan the full history.
     */
    private val events = CopyOnWriteArrayList<Event>()
    private val listeners = CopyOnWriteArraySet<Listener>()

    @JvmStatic
    @JvmOverloads
    fun addEvent(eventName: String, duration: Long = -1L) {
        val event = Event(eventName, eventDuration = duration)
        events += event
        // Listeners run on the caller's thread and receive the live list, which already holds the
        // new event.
        listeners.forEach { listener ->
            listener.onEvent(events, event)
        }
    }

    @Deprecated(
        "Use eventANR with duration: Long",
        ReplaceWith("eventANR(duration.toLong())")
    )
    fun eventANR(duration: Int) = eventANR(duration.toLong())
    fun eventANR(duration: Long) = addEvent(EVENT_ANR, duration)

    @Deprecated(
        "Use eventFreeze with duration: Long",
        ReplaceWith("eventFreeze(duration.toLong())")
    )
    fun eventFreeze(duration: Int) = eventFreeze(duration.toLong())
    fun eventFreeze(duration: Long) = addEvent(EVENT_FREEZE, duration)

    @Deprecated("Use addEvent with event: Event", ReplaceWith("addEvent(eventName, duration.toLong())"))
    @JvmStatic
    fun addEvent(eventName: String, duration: Int) = addEvent(eventName, duration.toLong())

    fun eventActivityCreated() {
        addEvent(EVENT_ACTIVITY_CREATED)
    }

    fun eventActivityPostResumed() {
        addEvent(EVENT_ACTIVITY_POST_RESUMED)
    }

    fun eventFirstActivityCreated() {
        addEvent(EVENT_FIRST_ACTIVITY_CREATED)
    }

    fun eventAppStartBegin() {
        addEvent(EVENT_APP_START_BEGIN)
    }

    fun eventAppStartEnd() {
        addEvent(EVENT_APP_START_END)
    }

    /**
     * Returns the most recently added event with that name, or null if none exists.
     */
    operator fun get(eventName: String): Event? {
        return events.lastOrNull { it.name == eventName }
    }

    @Deprecated(
        "Use method match without Condition",
        ReplaceWith("match(condition.interestingEvent, condition.interestingDuration, startMs)")
    )
    /**
     * toInt truncates durations beyond the Int range.
     */
    fun match(condition: Condition, startMs: Long): Int? =
        match(
                condition.interestingEvent,
                condition.interestingDuration,
                startMs
        )?.toInt()

    /**
     * Only the newest event with the name is checked, so an older matching one is ignored.
     */
    fun match(
            interestingEvent: String,
            interestingDuration: Long,
            startMs: Long
    ): Long? = get(interestingEvent)?.let { event ->
        if (event.eventTsRealtime < startMs) {
            // This non-local return exits match itself.
            return null
        }
        // Example: startMs 1000 and an event at 1500 with no duration give 500, so a threshold of
        // 300 returns 500, while a threshold of 500 returns null because the comparison is strict.
        val eventDuration = when (event.eventDuration != -1L) {
            true -> event.eventDuration
            else -> event.eventTsRealtime - startMs
        }
        when {
            eventDuration > interestingDuration -> {
                eventDuration
            }
            else -> null
        }
    }

    fun subscribe(listener: Listener) {
        listeners += listener
        // Each past event is delivered in order with the full list, so a late subscriber sees the
        // same history.
        events.forEach { event ->
            listener.onEvent(events, event)
        }
    }

    fun unsubscribe(listener: Listener) {
        listeners -= listener
    }
}
