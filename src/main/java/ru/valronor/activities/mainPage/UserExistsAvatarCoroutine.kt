/*
 * Starts avatar loading only when the activity reports that a user exists.
 */
package ru.valronor.activities.mainPage

import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class UserExistsAvatarCoroutine(
    private val activity: MainActivity,
    private val imageView: ImageView
) {
    suspend fun run() {
        if (activity.userExists()) {
            // launch returns at once, so run does not wait for the avatar observer.
            activity.lifecycleScope.launch {
                AvatarLoadCoroutine(activity, imageView).run()
            }
        }
    }
}
