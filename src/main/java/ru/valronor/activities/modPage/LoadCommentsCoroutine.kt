/*
 * Requests comments at scrollPosition, skipped when it is null; a null url throws.
 */
package ru.valronor.activities.modPage

fun ModPage.loadCommentsCoroutine() {
    scrollPosition?.let { position ->
        getComments(
            position = position.toInt(),
            token = "",
            id = url!!
        )
    }
}
