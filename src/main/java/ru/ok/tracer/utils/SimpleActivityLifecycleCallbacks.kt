/*
 * Gives empty bodies for every activity lifecycle callback. It is deprecated in favor of
 * DefaultActivityLifecycleCallbacks.
 */
package ru.ok.tracer.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle

@Deprecated(
    message = "Do not use",
    replaceWith = ReplaceWith("DefaultActivityLifecycleCallbacks")
)
/**
 * Declared open so a subclass can override only the callbacks it needs. Since every body is empty,
 * calling super does nothing.
 */
internal open class SimpleActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
