/*
 * Runs a Retrofit call and folds every outcome into a Result, so callers never see a thrown error
 * except coroutine cancellation. A successful response needs a non-null body. An error body is
 * parsed as ApiErrorDto, and its code, when present, becomes the failure message; otherwise the
 * failure is an HttpException.
 */
package ru.valronor.common.core.network

import com.google.gson.Gson
import retrofit2.HttpException
import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

suspend fun <T> safeApiCall(call: suspend () -> Response<T>): Result<T> {
    val gson = Gson()
    val response = try {
        call()
    } catch (e: CancellationException) {
        // Rethrown so cancellation still stops the coroutine instead of turning into an ordinary
        // failure.
        throw e
    } catch (e: Exception) {
        return Result.failure(e)
    }

    return try {
        if (response.isSuccessful) {
            response.body()?.let { Result.success(it) } ?: Result.failure(Exception("Empty body"))
        } else {
            // The error body can be read only once, so it is kept as a string for parsing.
            val errorBodyString = response.errorBody()?.string()
            val errorDto = if (errorBodyString != null) {
                try {
                    gson.fromJson(errorBodyString, ApiErrorDto::class.java)
                } catch (_: Exception) {
                    null
                }
            } else null

            Result.failure(
                (errorDto?.code?.let { Exception(it) } ?: HttpException(response))

            )
        }
    } catch (e: Exception) {
        Result.failure(e)
    }

}
