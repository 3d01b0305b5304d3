/*
 * Small suspend helpers for the timer, the search and single-shot delivery. runTimed animates the
 * timer's progress, performSearch turns one search response into a search result state, deliver
 * emits and clears a held item, and sendMarker calls an SDK loader on a condition.
 */
package unnamed

import ads_mobile_sdk.ae2
import ads_mobile_sdk.fe2
import java.util.concurrent.CancellationException

/**
 * Animates the progress from 0 (when [flag] is set) to 1 and always stops the controller afterwards.
 */
internal suspend fun TimerController.runTimed(
    flag: Boolean,
    spec: ProgressSpec,
    listener: ProgressListener,
) {
    try {
        if (flag) progress.snapTo(0f)
        progress.animateTo(
            1f,
            spec,
            block = { listener.onFrame(this@runTimed) },
        )
    } finally {
        // Placed in finally, so the controller is marked stopped even when the animation is
        // cancelled or throws.
        setRunning(false)
    }
}

internal suspend fun ModSearchViewModel.performSearch(q: String) {
    try {
        val hasData = modsRepository.collectData()
        val installedIds = fetchModIds()

        val mr = searchApi.searchPosts(query, 1, q)
        val items = mr.items

        checkPageBounds(
            pageIndex = q.length,
            maxPages = items?.size ?: 0,
        )

        // A null item list is treated as an HTTP failure and reports the response code. An empty
        // list gives SearchEmpty. Otherwise this always builds page 1 with no further pages.
        val result = when {
            items == null -> SearchError("HTTP ${mr.code}")

            items.isEmpty() -> SearchEmpty

            else -> SearchResults(
                mods = items,
                installedMods = installedIds,
                globalQuota = hasData,
                currentPage = 1,
                searchTimer = mr.total,
                hasMorePages = false,
            )
        }

        resultsFlow.value = result
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        resultsFlow.value = SearchError(e.message)
    }
}

internal suspend fun LazyValue<TaskItem?>.deliver(
    flag: Boolean,
    callback: ModPageCallback?,
) {
    // An empty holder returns without calling the callback.
    val item = value ?: return
    val wrapper = if (flag) {
        TimedWrapper(item)
    } else {
        ValueWrapper(item)
    }

    callback?.emit(wrapper)
    // Cleared only after emit returns. If emit throws, the item stays in place for another
    // attempt. With a null callback, the item is still cleared.
    value = null
}

internal suspend fun ValueHolder<*>.sendMarker(
    flag: Boolean,
    config: fe2,
    loader: ae2,
) {
    // The loader is called when forced by the flag or when the holder is empty. A false flag with
    // a value already present does nothing.
    if (flag || value == null) {
        ae2.b(loader, config)
    }
}
