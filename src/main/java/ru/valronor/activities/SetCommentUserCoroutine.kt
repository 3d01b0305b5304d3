package ru.valronor.activities

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

fun ModPage.setCommentUserCoroutine() {
    // With no user, nothing is launched and no observer is registered.
    if(userExists()) {
        lifecycleScope.launch {
            setCommentLaunchCoroutine()
        }
    }
}
