/*
 * Switches to the main dispatcher, then passes every argument unchanged to
 * commentsLiveDataCoroutine. The comments observer must be registered from there. The same builder
 * reference is reused on each emission.
 */
package ru.valronor.activities.modPage

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun commentsCoroutine(
    p: ModPage,
    pageNumber: Int,
    sort: String,
    order: String,
    builder: Ref.ObjectRef<String>
) {
    withContext(Dispatchers.Main) {
        commentsLiveDataCoroutine(
            p,
            pageNumber,
            sort,
            order,
            builder
        )
    }
}
