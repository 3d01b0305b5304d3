/*
 * Carries charging state and battery level under snake_case JSON keys.
 */
package unnamed

data class BatterySignals (
    @field:JsonField("is_charging")
    var isCharging: Boolean = false,

    @field:JsonField("battery_level")
    var batteryLevel: Double = 0.0,
)
