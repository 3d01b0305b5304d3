/*
 * Fetches favorites through the page source and re-serializes the response body into a JSON string
 * with a lenient Gson. It then hands the response and that string to showFavorites on the main
 * thread.
 */
package ru.valronor.activities.mainPage.fragments

import api.PageCountSource
import android.widget.ProgressBar
import com.google.gson.GsonBuilder
import com.google.gson.JsonNull
import com.google.gson.JsonParser
import java.io.IOException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchFavoritesJob(
    private val service: PageCountSource,
    private val favorites: String,
    private val favoriteResult: AtomicReference<String?>,
    private val fragment: FavoritesFragment,
    private val filterProgress: ProgressBar?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // An IOException ends the job silently, so showFavorites never runs.
        val jsonResult = try { service.fetch(favorites) } catch (e: IOException) { return }

        try {
            // A null response or body becomes JsonNull, which serializes to the text null.
            val jsonOutput = (GsonBuilder().run { setLenient(); create() }).toJson(jsonResult?.body()?.string()?.let { JsonParser.parseString(it) } ?: JsonNull.INSTANCE)
            withContext(Dispatchers.Main) { showFavorites(jsonResult, jsonOutput, favoriteResult, fragment, filterProgress) }
        } catch (_: IOException) {}
    }
}
