/*
 * Chooses which text delegate fills the view, based on whether a user exists, with the check done
 * on the IO dispatcher.
 */
package ru.valronor.activities.mainPage

import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserInfoUpdateCoroutine(private val activity: MainActivity, private val view: TextView) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            if (activity.userExists()) {
                // The lifecycle scope runs on the main dispatcher, so each delegate leaves the IO
                // context and runs on the main thread.
                activity.lifecycleScope.launch {
                    CheckExistsTextDelegate(view, activity).invoke()
                }
            } else {
                activity.lifecycleScope.launch {
                    SetGreetingTextDelegate(view, activity).invoke()
                }
            }
        }
    }
}
