/*
 * Suspending callable that reports a view of the mod with the given id through PageCountSource,
 * then handles the response on the main dispatcher; an IOException from the request is swallowed,
 * so a failed report has no visible effect.
 */
package ru.valronor.viewholders

import api.PageCountSource

import g7.k
import g7.t

import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetViewCoroutine(val api: PageCountSource, val modId: String): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try{
            val response = api.setView(modId)
            withContext(Dispatchers.Main){
                if(response.b()){
                    // The response body is re-serialized, the result is not used
                    val builder = k()
                    builder.j = true
                    val serializer = builder.a()
                    serializer.i(t.b(response.b?.string()))
                }
            }
        }catch (e: IOException){ }
    }
}
