/*
 * Loads comments for the page's current scroll position and url in the page's lifecycle scope.
 * With a stored user, the user id comes from the rows observed in the database. Otherwise an empty
 * id is passed. Nothing is loaded while scrollPosition is null.
 */
package ru.valronor.activities.modPage

import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.valronor.roomModels.AppDb

internal class IntentFunLaunch(
	private val page: ModPage
) : Function2<CoroutineScope, Continuation<Unit>, Unit> {
	override fun invoke(coroutineScope: CoroutineScope, continuation: Continuation<Unit>) {

		if (page.userExists()) {
			// A stored user loads the comments with its user id
			page.lifecycleScope.launch {
				withContext(Dispatchers.Main) {
					val db = AppDb.getDatabase(page.applicationContext).dao.getAll()
					db.observe(page, ObserverWrapper{
						// The callback takes userId from the observed row, and page.url must be
						// non-null here or the !! throws.
						page.scrollPosition?.let { it1 ->
							page.getComments(
								it1.toInt(),
								it.userId,
								page.url!!
							)
						}
					})
				}
			}
		} else {
			page.lifecycleScope.launch {
				withContext(Dispatchers.Main) {
					// The scroll position is converted with toInt before it is passed as the
					// comment position.
					page.scrollPosition?.let { it1 ->
						page.getComments(
							it1.toInt(),
							"",
							page.url!!
						)
					}
				}
			}
		}
	}

}
