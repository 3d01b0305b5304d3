package ru.valronor.app

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Hands events from the intent handling to the screen that acts on them; an event posted before anyone
 * collects waits in the bus.
 */
object EventHub {
    val bus = EventBus()
}

class EventBus {
    private val channel = Channel<Any>(Channel.UNLIMITED)

    val events: Flow<Any> = channel.receiveAsFlow()

    fun post(event: Any) {
        channel.trySend(event)
    }
}

/** Opens the page of the mod with [id] (a deep link's last path segment). */
data class GotoDetailScreenEvent(val id: Int)
