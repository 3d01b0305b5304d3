package ru.valronor.activities

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// With a stored user the search waits for the saved user, otherwise it is requested directly
suspend fun SearchUserCheckCoroutine(activity: SearchActivity, text: String){
    if (activity.userExists()) {
        SearchLaunchCoroutine(activity, text)
    } else {
        withContext(Dispatchers.Main){
            SearchRequestCoroutine(activity, text)
        }
    }
}
