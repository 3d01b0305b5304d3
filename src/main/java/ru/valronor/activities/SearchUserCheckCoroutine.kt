package ru.valronor.activities

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun SearchUserCheckCoroutine(activity: SearchActivity, query: String) {
    // Both branches use lifecycleScope, so either is cancelled when the activity is destroyed.
    if (activity.userExists()) {
        activity.lifecycleScope.launch { SearchLaunchCoroutine(activity, query) }
    } else {
        activity.lifecycleScope.launch { SearchFallbackCoroutine(activity, query) }
    }
}

// The suspending form of the same check (it stood in SearchUserCheckCoroutine.2.kt under the same name and
// parameters, which Kotlin refuses as conflicting overloads): it runs in the caller's coroutine instead of launching.
// With a stored user the search waits for the saved user, otherwise it is requested directly
suspend fun SearchUserCheckCoroutineSuspending(activity: SearchActivity, text: String){
    if (activity.userExists()) {
        SearchLaunchCoroutine(activity, text)
    } else {
        withContext(Dispatchers.Main){
            SearchRequestCoroutine(activity, text)
        }
    }
}
