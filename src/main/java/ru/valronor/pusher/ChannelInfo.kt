package ru.valronor.pusher

/** A push channel of the backend's catalogue. */
data class ChannelInfo(
    val code: String,
    val name: String,
    val description: String?,
    val isDefault: Boolean,
    val isSubscribed: Boolean,
)
