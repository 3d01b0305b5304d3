/*
 * Deprecated object whose callback adds no members and whose go has an empty body.
 */
package ru.ok.tracer.utils

import android.content.Context

@Deprecated("Does nothing")
object UiSpotter {

    @Deprecated("Does nothing")
    class FirstActivityCreatedCallback : DefaultActivityLifecycleCallbacks

    @Deprecated("Does nothing")
    fun go(context: Context) {}
}
