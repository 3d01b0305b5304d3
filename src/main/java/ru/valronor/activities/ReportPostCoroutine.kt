package ru.valronor.activities

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import td.b_2 as RetrofitBackend

suspend fun ModPage.reportPostCoroutine(
    retrofitBackend: RetrofitBackend,
    accountID: String,
    nickname: String,
    level: String,
    sessionToken: String
) {
    try {
        val response = retrofitBackend.g(
            accountID,
            nickname,
            level,
            sessionToken
        )
        // The result is handed to the main thread; an IOException from the call skips this step
        // entirely.
        withContext(Dispatchers.Main) {
            reportPostInnerCoroutine(response)
        }
    } catch (e: IOException) {
        // сетевые ошибки игнорируются
    }
}
