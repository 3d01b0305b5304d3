package ru.valronor.pusher

/** The device values that a registration sends and its snapshot compares. */
internal data class DeviceInfo(
    val appVersion: String?,
    val osVersion: String,
    val deviceModel: String,
    val timezone: String,
    val country: String?,
    val androidId: String?,
)
