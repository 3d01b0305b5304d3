/*
 * One received push; receivedAt defaults to creation time in epoch milliseconds.
 */
package ru.valronor.pusher

data class PusherMessage(
    val title: String,
    val body: String,
    val data: Map<String, String>,
    val receivedAt: Long = System.currentTimeMillis(),
)
