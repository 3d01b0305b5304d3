/*
 * Reads the user record from the Room database as observable data and loads its avatar URL through
 * Glide into the given image view.
 */
package ru.valronor.activities.mainPage

import android.widget.ImageView
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import ru.valronor.roomModels.AppDb

class AvatarDaoObserverCoroutine(
    private val activity: MainActivity,
    private val imageView: ImageView
) {
    fun run() {
        // Observing with the activity as owner ties the subscription to its lifecycle, and the
        // call must run on the main thread.
        val data = AppDb.getDatabase(activity)
            .getDao().getUser()

        // Loads the stored user's avatar into the image view on every change
        data.observe(activity, Observer { user ->
            Glide.with(activity.applicationContext)
                .load(user.avatar_url)
                .f()
                .b()
                .into(imageView)
        })
    }
}
