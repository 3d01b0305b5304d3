/*
 * Watches the stored user record and, whenever an emitted user reports isEmpty, hides the button
 * and sets the text view to a fixed string resource.
 */
package ru.valronor.activities.mainPage

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import ru.valronor.R
import ru.valronor.roomModels.AppDb

class ButtonDaoObserverCoroutine(
    private val activity: MainActivity,
    private val button: Button,
    private val view: TextView
) {
    fun run() {
        val data = AppDb.getDatabase(activity)
            .getDao().getUser()

        // Hides the button and shows the greeting once the stored user is flagged
        data.observe(activity, Observer { user ->
            if (user.isEmpty) {
                // Nothing is restored when isEmpty is false, so a hidden button stays hidden for
                // this observer.
                button.visibility = View.GONE
                view.setText(R.string.user_not_exists_hello)
            }
        })
    }
}
