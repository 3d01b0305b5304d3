package ru.valronor.activities.modPage

import ih.CommentEntry
import kotlin.jvm.internal.Ref

fun commentsListLambda(
    it: List<CommentEntry>,
    builder: Ref.ObjectRef<String>,
    p: ModPage,
    pageNumber: Int,
    sort: String,
    order: String
) {
    // Each entry's text is appended followed by a comma.
    builder.element = ""
    it.forEach { comment ->
        builder.element = builder.element + comment.text + ','
    }
    // The string ends with a trailing comma; an empty list passes an empty string.
    p.loadComments(
        pageNumber,
        sort,
        order,
        builder.element
    )
}
