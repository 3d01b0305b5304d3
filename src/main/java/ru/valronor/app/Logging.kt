package ru.valronor.app

import android.util.Log

/**
 * Writes a failure of the start-up code to the log under [tag].
 */
fun logError(tag: String, message: String? = null, throwable: Throwable? = null) {
    Log.e(tag, message ?: throwable?.message.orEmpty(), throwable)
}
