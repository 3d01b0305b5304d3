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
    // The builder is shared, but each emission starts it afresh, so the page receives only the
    // latest list.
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
