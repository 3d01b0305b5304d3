/*
 * Fetches the page count, then runs PageCountLoader on the main dispatcher with it, the page and
 * the views; any Exception from either step ends the call quietly.
 */
package ru.valronor.activities.mainPage.fragments

import android.widget.Button
import android.widget.HorizontalScrollView
import api.PageCountSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun pageCountWbCoroutine(
    pageCountSource: PageCountSource,
    page: Int,
    fragment: CategoryFragment,
    prevButton: Button,
    nextButton: Button,
    pageScrollView: HorizontalScrollView
) {
    try {
        // This runs before the switch, so the fetch stays on whichever dispatcher called this
        // function.
        val pageCount = pageCountSource.getPageCount()
        withContext(
            Dispatchers.Main,
            PageCountLoader(
                pageCount,
                page,
                fragment,
                prevButton,
                nextButton,
                pageScrollView
            )
        )
    } catch (e: Exception) {
        // failures while loading the page count are ignored
    }
}
