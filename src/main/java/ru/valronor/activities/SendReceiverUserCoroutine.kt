package ru.valronor.activities

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

fun ModPage.sendReceiverUserCoroutine(sessionToken: String) {
    // The launch is tied to the activity lifecycle and is cancelled when the activity is
    // destroyed.
    lifecycleScope.launch {
        sendReceiverObserveCoroutine(
            sessionToken
        )
    }
}
