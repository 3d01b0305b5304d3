/*
 * Settings for the push client; only baseUrl, appToken and smallIcon have no default.
 */
package ru.valronor.pusher

data class PusherConfig @JvmOverloads constructor(
    val baseUrl: String,
    val appToken: String,
    val smallIcon: Int,
    val defaultChannelId: String = "valronor_pusher_default",
    val defaultChannelName: String = "Notifications",
    val autoReportSeen: Boolean = true,
    val deliveryJitterMs: Long = 0L,
)
