/*
 * Requests pages(query), then parses roles on the main dispatcher, passing along the shared job
 * holder that the parser cancels after setting a status.
 */
package ru.valronor.activities.mainPage

import api.PageCountSource
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

suspend fun fetchPremStatusCoroutine(
    pageCountSource: PageCountSource,
    query: String,
    activity: MainActivity,
    job: Ref.ObjectRef<Job?>
) {
    val result = pageCountSource.pages(query)

    withContext(Dispatchers.Main) {
        parsePremRolesCoroutine(result, activity, job)
    }
}
