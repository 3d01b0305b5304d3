/*
 * Hops to the main thread, where lifecycle-bound observation must be registered, then starts the
 * button observer; it mirrors the avatar loader.
 */
package ru.valronor.activities.mainPage

import android.widget.Button
import android.widget.TextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ButtonDaoLoadCoroutine(
    private val activity: MainActivity,
    private val button: Button,
    private val view: TextView
) {
    suspend fun run() {
        withContext(Dispatchers.Main) {
            ButtonDaoObserverCoroutine(activity, button, view).run()
        }
    }
}
