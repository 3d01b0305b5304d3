/*
 * Each get call builds a new SystemState from the stored Context through SystemStateUtils.
 */
package ru.ok.tracer

import android.content.Context
import ru.ok.tracer.session.SystemStateUtils

/**
 * Controller to get systemState.
 */
@Deprecated(message = "Do not use")
class SystemStateController internal constructor(private val context: Context) {

    @Deprecated("Do not use")
    fun get(): SystemState {
        return SystemStateUtils.createSystemState(context)
    }

    @Deprecated("Copy with extraProps", ReplaceWith("get().run { copy(properties = properties + extraProps) }"))
    fun get(extraProps: Map<String, String>): SystemState {
        val systemState = SystemStateUtils.createSystemState(context)
        // With Map plus, extraProps wins on duplicate keys, so a key present in both maps keeps
        // the value from extraProps.
        return systemState.run { copy(properties = properties + extraProps) }
    }
}
