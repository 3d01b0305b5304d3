/*
 * Switches to the main dispatcher before starting the avatar observer, because lifecycle-bound
 * observation may only be registered on the main thread.
 */
package ru.valronor.activities.mainPage

import android.widget.ImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AvatarLoadCoroutine(
    private val activity: MainActivity,
    private val imageView: ImageView
) {
    suspend fun run() {
        withContext(Dispatchers.Main) {
            AvatarDaoObserverCoroutine(activity, imageView).run()
        }
    }
}
