/*
 * Shows the mod list from a network response on the page's RecyclerView and picks one of two paths
 * by whether a user exists. With a user, a ModListObserver is attached to all mods in the local
 * database and given the response and display options. Without one, the response body goes
 * straight into a ModViewHolder adapter. Both paths do their UI work as main-thread coroutines in
 * the page's lifecycle scope.
 */
package ru.valronor.activities

import android.widget.ProgressBar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response
import ru.valronor.R
import ru.valronor.jsonData.ModParamsList
import ru.valronor.roomModels.AppDb
import ru.valronor.viewholders.ModViewHolder

class PageLoader(
    private val page: ModPage,
    private val result: Response<List<ModParamsList>>,
    private val id: String,
    private val flag: Boolean,
    private val sP: Int,
    private val sF: Int,
) {
    suspend fun run() {
        // The user check runs on the IO dispatcher, and the view work is then launched back onto
        // the main thread.
        withContext(Dispatchers.IO) {
            run {
                if (page.userExists()) {
                    // Logged-in users get the list through the local database observer
                    page.lifecycleScope.launch {
                        withContext(Dispatchers.Main) {
                            val db = AppDb.get(page.applicationContext)
                            val dao = db.getDao().getAll()
                            dao.observe(page, ModListObserver(page, result, id, flag, sP, sF))
                        }
                    }
                } else {
                    page.lifecycleScope.launch {
                        withContext(Dispatchers.Main) {
                            val Rview = page.findViewById<RecyclerView>(R.id.rView)
                            val modList = result.body() as MutableList<ModParamsList>
                            // id must be a decimal integer string: "3" gives state 3, and anything
                            // else throws NumberFormatException.
                            val state = Integer.parseInt(id)
                            Rview.setAdapter(
                                ModViewHolder(
                                    modList,
                                    state, flag, "",
                                    false, sP, sF
                                )
                            )
                            // The progress bar is hidden only after the adapter is set, so it
                            // stays visible until the list can be drawn.
                            page.findViewById<ProgressBar>(R.id.progressBar).visibility =
                                ProgressBar.GONE
                        }
                    }
                }
            }
        }
    }
}
