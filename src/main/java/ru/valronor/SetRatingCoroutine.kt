/*
 * Suspend function object that sends a rating for an id through the API. On the main thread, if
 * the response's b() check passes, it converts the response body. A connection failure is reported
 * as a short snackbar anchored to the given layout.
 */
package ru.valronor

import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.snackbar.Snackbar
import eb.a_2
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiService
import p8.j_2

class SetRatingCoroutine(val api: ApiService, val id: String?, val rating: String?, val layout: ConstraintLayout, val page: ModPage) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // An IOException thrown here or inside the main-thread block goes to the catch below,
            // while other exceptions propagate to the caller.
            val response = api.setRating(id, rating)
            withContext(Dispatchers.Main) {
                if (response.b()) {
                    val result = j_2().apply { j = true }.a().e(a_2.n(response.b?.o()))
                }
            }
        }
        catch (e: IOException) {
            val snackbar = Snackbar.make(layout, page.resources.getString(R.string.errorConnect), Snackbar.LENGTH_SHORT)
            snackbar.show()
        }

    }

}
