package ru.valronor.app

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * Remembers that the server refused this device (HTTP 403 on the version check).
 */
object BanPreferences {

    private lateinit var prefs: SharedPreferences

    fun init(context: Context) {
        prefs = context.getSharedPreferences("ban_prefs", Context.MODE_PRIVATE)
    }

    fun updateBanFlag() {
        prefs.edit { putBoolean("banned", true) }
    }
}
