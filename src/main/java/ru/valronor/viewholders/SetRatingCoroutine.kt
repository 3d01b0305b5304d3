/*
 * Suspending callable that sends a rating request through PageCountSource with the given cookie
 * and csrf values, then handles the response on the main dispatcher. An IOException from the
 * request is shown as a connection-error Snackbar anchored to the holder's rating view.
 */
package ru.valronor.viewholders

import api.PageCountSource

import com.google.android.material.snackbar.Snackbar

import g7.k
import g7.t

import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.valronor.R

/**
 * Implementing the suspend function type lets an instance be passed wherever a suspend
 * (CoroutineScope) -> Unit block is expected.
 */
class SetRatingCoroutine(val api: PageCountSource, val cookie: String, val csrf: String, val holder: ModViewHolder.MyViewHolder): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try{
            val response = api.setRating(cookie, csrf)
            withContext(Dispatchers.Main){
                if(response.b()){
                    // The response body is re-serialized, the result is not used
                    val builder = k()
                    builder.j = true
                    val serializer = builder.a()
                    serializer.i(t.b(response.b?.string()))
                }
            }
        }catch (e: IOException){
            Snackbar.i(holder.setRating1, holder.resources.getString(R.string.ConnectionError)).j()
        }
    }
}
