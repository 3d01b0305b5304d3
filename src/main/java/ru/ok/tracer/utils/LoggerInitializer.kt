/*
 * Exposes TracerLogger.instance as an androidx.startup initializer that depends on no other
 * initializers.
 */
package ru.ok.tracer.utils

import android.content.Context
import androidx.startup.Initializer
import unnamed.TracerLogger

class LoggerInitializer : Initializer<Any> {
    override fun create(context: Context): Any = TracerLogger.instance

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
