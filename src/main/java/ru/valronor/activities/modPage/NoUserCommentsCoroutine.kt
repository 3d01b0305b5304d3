/*
 * Loads comments for the page URL from the saved scroll position.
 */
package ru.valronor.activities.modPage

fun ModPage.noUserCommentsCoroutine() {
    scrollPosition?.let { getComments(it.toInt(), "", url!!) }
}
