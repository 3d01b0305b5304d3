package ru.valronor.activities

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ModPage.setCommentLaunchCoroutine() {
    // The switch to Main is required because LiveData observation must start on the main thread.
    withContext(Dispatchers.Main) {
        setCommentObserveCoroutine()
    }
}
