/*
 * Forwards each call unchanged to SystemStateSerializer, converting SystemState to and from a JSON
 * string.
 */
package ru.ok.tracer

@Suppress("DEPRECATION")
@Deprecated("Use SystemStateSerializer")
object ObjectSerializer {
    @Deprecated(
        "Use SystemStateSerializer",
        ReplaceWith("SystemStateSerializer.fromJson(systemState)")
    )
    fun fromJsonSystemState(jsonString: String): SystemState {
        return SystemStateSerializer.fromJson(jsonString)
    }

    @Deprecated(
        "Use SystemStateSerializer",
        ReplaceWith("SystemStateSerializer.toJson(systemState)")
    )
    fun toJson(systemState: SystemState): String {
        return SystemStateSerializer.toJson(systemState)
    }
}
