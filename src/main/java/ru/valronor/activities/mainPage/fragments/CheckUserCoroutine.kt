/*
 * Drives the favorites screen from the user state. When the fragment reports a user, it observes
 * stored favorites and passes each list to the fragment. Otherwise it shows the selection panel
 * and wires the nickname button. UI work runs on the fragment's lifecycle scope on the main
 * thread.
 */
package ru.valronor.activities.mainPage.fragments

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.FavoritesClickListener
import ru.valronor.roomModels.AppDb

class CheckUserCoroutine(
    private val fragment: FavoritesFragment,
    private val filterProgress: ProgressBar?,
    private val FavoritesFavSelect: ConstraintLayout?,
    private val setNickname: Button?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (fragment.userExists()) {
            fragment.lifecycleScope.launch {
                withContext(Dispatchers.Main) {
                    // A null context leaves db null, and the safe calls below then skip observing
                    // entirely.
                    val db = fragment.context?.let { AppDb.getDatabase(it) }
                    // The activity is the lifecycle owner, so emissions follow the activity's
                    // lifecycle rather than the fragment's.
                    fragment.activity?.let { it1 ->
                        // Reload the list every time the stored favorites change
                        db?.dao?.getFavorites()?.observe(it1) { favouriteList ->
                            filterProgress?.visibility = View.VISIBLE
                            FavoritesFavSelect?.visibility = View.GONE
                            fragment.getFavoritesList(favouriteList.items)
                        }
                    }
                }
            }
        } else {
            fragment.lifecycleScope.launch {
                withContext(Dispatchers.Main) {
                    FavoritesFavSelect?.visibility = View.VISIBLE
                    setNickname?.setOnClickListener(FavoritesClickListener(fragment, 3))
                }
            }
            // This runs right after the launch above, without waiting for that main-thread block
            // to finish.
            filterProgress?.visibility = View.GONE
        }
    }
}
