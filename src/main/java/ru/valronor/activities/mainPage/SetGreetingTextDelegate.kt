/*
 * Switches to the main thread, since views may only be changed there, then logs a debug marker and
 * sets the platform-choice prompt.
 */
package ru.valronor.activities.mainPage

import android.util.Log
import android.widget.TextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.valronor.R

class SetGreetingTextDelegate(private val textView: TextView,private val activity: MainActivity) {

    suspend operator fun invoke(){
        withContext(Dispatchers.Main){
            Log.d("checkExists", "true")
            textView.text = activity.resources.getString(R.string.choose_platform)
        }
    }
}
