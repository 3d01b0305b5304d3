package ru.valronor.activities

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

fun SearchUserCheckCoroutine(activity: SearchActivity, query: String) {
    // Both branches use lifecycleScope, so either is cancelled when the activity is destroyed.
    if (activity.userExists()) {
        activity.lifecycleScope.launch { SearchLaunchCoroutine(activity, query) }
    } else {
        activity.lifecycleScope.launch { SearchFallbackCoroutine(activity, query) }
    }
}
