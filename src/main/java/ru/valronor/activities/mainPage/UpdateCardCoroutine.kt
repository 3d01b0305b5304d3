/*
 * Shows the card when the activity reports an existing user and hides it otherwise.
 */
package ru.valronor.activities.mainPage

import android.view.View
import androidx.cardview.widget.CardView
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UpdateCardCoroutine(
    private val activity: MainActivity,
    private val card: CardView,
) {
    suspend operator fun invoke() {
        if(activity.userExists()){
            // The change runs in a new coroutine on the activity's lifecycle scope, so invoke
            // returns without waiting, and the update is cancelled if that scope ends first.
            activity.lifecycleScope.launch {
                withContext(Dispatchers.Main){
                    card.visibility = View.VISIBLE
                }
            }
        }else {
            activity.lifecycleScope.launch {
                withContext(Dispatchers.Main) {
                    card.visibility = View.GONE
                }
            }
        }
    }
}
