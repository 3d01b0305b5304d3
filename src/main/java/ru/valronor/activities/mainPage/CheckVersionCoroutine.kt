/*
 * Awaits getPageCount(), then switches to the main dispatcher so the result handler can show
 * dialogs and finish the activity.
 */
package ru.valronor.activities.mainPage

import api.PageCountSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun checkVersionCoroutine(
    pageCountSource: PageCountSource,
    version: Float,
    activity: MainActivity
) {
    val result = pageCountSource.getPageCount()

    withContext(Dispatchers.Main) {
        checkVersionResultCoroutine(result, version, activity)
    }
}
