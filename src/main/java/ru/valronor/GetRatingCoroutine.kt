/*
 * Suspend function object that asks the API whether the page at pageURL has been voted on, sending
 * a string resource as the authorization argument. If the response's b() check passes and the
 * "isVoted?" value is true, it replaces the rating text and hides the voting layout.
 */
package ru.valronor

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import eb.a_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiService
import p8.j_2

class GetRatingCoroutine(val api: ApiService, val page: ModPage, val pageURL: String, val ratingView: TextView, val layout: LinearLayout) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val authorization = page.resources.getString(R.string.pageURL)
        val response = api.getRating(authorization, pageURL)

        // View changes must run on the main thread, while the network call above runs on the
        // caller's dispatcher.
        withContext(Dispatchers.Main) {
            if (response.b()) {
                val isVotedPage = j_2().apply { j = true }.a().e(a_2.n(response.b?.o()))
                // Read the "isVoted?" value out of the pretty-printed response
                val isVoted = isVotedPage.substringAfter("\"isVoted?\": ", "").substring(0,isVotedPage.substringAfter("\"isVoted?\": ", "").indexOf(","))
                // Only the exact text true matches; false or any other value leaves both views
                // unchanged.
                if (isVoted == "true") {
                    ratingView.text = page.resources.getString(R.string.rateDone)
                    layout.visibility = View.GONE
                }
            }
        }
    }
}
