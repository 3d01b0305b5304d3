/*
 * Switches to the main dispatcher, where LiveData can be observed, and runs
 * SearchObserveCoroutine.
 */
package ru.valronor.activities

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SearchLaunchCoroutine(activity: SearchActivity, text: String){
    withContext(Dispatchers.Main){
        SearchObserveCoroutine(activity, text)
    }
}
