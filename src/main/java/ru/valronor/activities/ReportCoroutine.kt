package ru.valronor.activities

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import td.b_2 as RetrofitBackend

suspend fun ModPage.reportCoroutine(
    retrofitBackend: RetrofitBackend,
    accountID: String,
    accessToken: String,
    nickname: String,
    userLevel: String,
    sessionToken: String
) {
    // Only IOException is caught, so network failures are dropped silently while other exceptions
    // still reach the caller.
    try {
        val response = retrofitBackend.e(
            accountID,
            accessToken,
            nickname,
            userLevel,
            sessionToken
        )
        // Only the response handling hops to the main thread; the network call above runs on
        // whatever dispatcher the caller uses.
        withContext(Dispatchers.Main) {
            reportInnerCoroutine(
                response,
                accessToken
            )
        }
    } catch (e: IOException) {
        // сетевые ошибки игнорируются
    }
}
