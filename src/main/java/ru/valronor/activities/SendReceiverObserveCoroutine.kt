package ru.valronor.activities

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ModPage.sendReceiverObserveCoroutine(sessionToken: String) {
    // observe() must be called on the main thread, hence the switch to Main.
    withContext(Dispatchers.Main) {
        sendReceiverDaoCoroutine(
            sessionToken
        )
    }
}
