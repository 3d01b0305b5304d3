package ru.valronor.activities.modPage

import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import kotlin.jvm.internal.Ref
import ru.valronor.roomModels.AppDb

fun commentsLiveDataCoroutine(
    p: ModPage,
    pageNumber: Int,
    sort: String,
    order: String,
    builder: Ref.ObjectRef<String>
) {
    // The builder is shared, so each emission appends onto earlier text instead of starting fresh,
    // and the page receives the accumulated string.
    AppDb.getInstance(
        p.applicationContext
    ).dao.commentsFlow().asLiveData().observe(
        p,
        Observer {
            commentsListLambda(
                it,
                builder,
                p,
                pageNumber,
                sort,
                order
            )
        }
    )
}
