package ru.valronor.pusher

import android.content.Context
import android.content.SharedPreferences

/** The SDK's saved state: one SharedPreferences file that ValroNorPusher reads and writes by key. */
internal class PusherStore(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** The application token stored by initialize; blank until then. */
    fun appToken(): String = prefs.getString("app_token", "").orEmpty()

    /** The user id that the backend knows for this device (set after register, identify or logout). */
    fun setSyncedUserId(userId: String) {
        prefs.edit().putString("synced_user_id", userId).apply()
    }

    companion object {
        const val PREFS_NAME = "valronor_pusher"
    }
}
