/*
 * Pairs a success flag with a numeric code and body text.
 */
package ru.valronor.pusher

data class PusherResult(
    val success: Boolean,
    val code: Int,
    val body: String,
)
