/*
 * Starts the button observer only when the activity reports that a user exists.
 */
package ru.valronor.activities.mainPage

import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class UserExistsButtonCoroutine(
    private val activity: MainActivity,
    private val button: Button,
    private val view: TextView
) {
    suspend fun run() {
        if (activity.userExists()) {
            // run returns without waiting for this job, which is cancelled when the activity's
            // lifecycle is destroyed.
            activity.lifecycleScope.launch {
                ButtonDaoLoadCoroutine(activity, button, view).run()
            }
        }
    }
}
