/*
 * Shows the stored user's name in the text view. It observes the database user on the main thread,
 * where observe must be called, and refreshes the text on every change.
 */
package ru.valronor.activities.mainPage

import android.widget.TextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.valronor.roomModels.AppDb

class CheckExistsTextDelegate(private val activity: MainActivity, private val textView: TextView) {

    suspend operator fun invoke(){
        withContext(Dispatchers.Main){
            val appDb = AppDb.getInstance(activity)
            appDb.getDao().getUser().observe(activity) {
                textView.text = it.name
            }
        }
    }

}
