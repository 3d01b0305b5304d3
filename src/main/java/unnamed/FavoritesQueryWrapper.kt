/*
 * Turns FavoritesApi suspend calls into results the caller can use: loadCount reduces an add or
 * remove call to its response code, and loadFavoriteLists maps the returned body into
 * FavoritesListItem objects paired with that code. Each method runs its own continuation state
 * machine. It reuses the caller's frame when that frame has the matching type and the top bit of
 * its label set; otherwise it wraps the caller in a new frame. State 0 issues the API call, state
 * 1 picks up the ApiResult after a suspension, and any other state reaches illegalState.
 */
package unnamed

import ru.valronor.feature.favorites_page.data.model.FavoritesListData

/** Wraps the favorites API calls and maps their responses. */
class FavoritesQueryWrapper {

    /**
     * Chooses the call made by loadCount: 0 calls addToList and any other value calls
     * removeFromList; loadFavoriteLists does not read it.
     */
    @JvmField
    val mode: Int

    @JvmField
    val api: FavoritesApi

    constructor(api: FavoritesApi, mode: Int) {
        this.mode = mode
        // Every branch stores the same api, so mode only matters inside loadCount.
        when (mode) {
            1 -> this.api = api
            2 -> this.api = api
            else -> this.api = api
        }
    }

    /** Sends the list change for [since] and [max]; resolves to the response code. */
    fun loadCount(max: Int, since: String, continuation: CoroutineContinuationImpl): Any? {
        val mode = this.mode
        val api = this.api
        var outcome: Any? = null
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        when (mode) {
            0 -> {
                val frame: AddToListContinuation
                // The top bit marks a frame that is being resumed, and subtracting Int.MIN_VALUE
                // clears it, so a label of Int.MIN_VALUE + 1 is read back as state 1.
                if (continuation is AddToListContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                    continuation.label -= Int.MIN_VALUE
                    frame = continuation
                } else {
                    frame = AddToListContinuation(this, continuation)
                }
                var value = frame.result
                val state = frame.label
                if (state != 0) {
                    if (state != 1) {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultUtils.throwOnFailure(value)
                } else {
                    ResultUtils.throwOnFailure(value)
                    // Set before the call so that a resume enters the state 1 branch and reads the
                    // ApiResult from frame.result.
                    frame.label = 1
                    value = api.addToList(since, max, frame)
                    if (value === suspended) {
                        return suspended
                    }
                }
                // The ApiResult comes either straight from addToList or from frame.result on
                // resume, and its boxed code becomes the method's result.
                val code = (value as ApiResult).response.code
                outcome = code
                return outcome
            }
            else -> {
                val frame: RemoveFromListContinuation
                if (continuation is RemoveFromListContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                    continuation.label -= Int.MIN_VALUE
                    frame = continuation
                } else {
                    frame = RemoveFromListContinuation(this, continuation)
                }
                var value = frame.result
                val state = frame.label
                if (state != 0) {
                    if (state != 1) {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultUtils.throwOnFailure(value)
                } else {
                    ResultUtils.throwOnFailure(value)
                    frame.label = 1
                    // The string goes first and the count second, the same order as in the
                    // addToList branch.
                    value = api.removeFromList(since, max, frame)
                    if (value === suspended) {
                        return suspended
                    }
                }
                val code = (value as ApiResult).response.code
                outcome = code
                return outcome
            }
        }
    }

    /** Loads the favorite lists for [max]; resolves to the items and the response code. */
    @Suppress("UNCHECKED_CAST")
    fun loadFavoriteLists(max: String, continuation: CoroutineContinuationImpl): Any? {
        val frame: FavoriteListsContinuation
        if (continuation is FavoriteListsContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label -= Int.MIN_VALUE
            frame = continuation
        } else {
            frame = FavoriteListsContinuation(this, continuation)
        }
        var value = frame.result
        val state = frame.label
        // Stays null when the body is null, so the result then holds a null list rather than an
        // empty one.
        var list: ArrayList<FavoritesListItem>? = null
        if (state != 0) {
            if (state != 1) {
                ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultUtils.throwOnFailure(value)
        } else {
            ResultUtils.throwOnFailure(value)
            frame.label = 1
            value = this.api.getFavoriteLists(max, frame)
            val suspended = CoroutineMarker.COROUTINE_SUSPENDED
            if (value === suspended) {
                return suspended
            }
        }
        val apiResult = value as ApiResult
        val body = apiResult.body as List<*>?
        if (body != null) {
            val iterable = body as Iterable<*>
            // Presizes the list from the body, with 10 passed as the default size.
            val size = CollectionUtils.collectionSizeOrDefault(iterable, 10)
            list = ArrayList(size)
            // Every element must be a FavoritesListData or the cast fails; only its post field is
            // carried into the item.
            for (data in iterable as Iterable<FavoritesListData>) {
                val post = data.post
                list.add(FavoritesListItem(post))
            }
        }
        // The code is read whatever the body was, so a missing body still reports the response
        // code.
        val code = apiResult.response.code
        return FavoriteListsResult(list, code)
    }
}
