package ru.valronor.activities

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ModPage.sendReceiverOnReceiveCoroutine(sessionToken: String) {
    // userExists() is checked on the IO dispatcher, so it stays off the main thread.
    withContext(Dispatchers.IO) {
        if(userExists()) {
            sendReceiverUserCoroutine(
                sessionToken
            )
        }
    }
}
