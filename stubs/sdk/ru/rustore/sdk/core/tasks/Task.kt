// Stand-in for the RuStore SDK's tasks (ru.rustore.sdk:billingclient, served by no registry): the
// outcome of a billing call, handed to its listeners on the main thread.
package ru.rustore.sdk.core.tasks

import android.os.Handler
import android.os.Looper

fun interface OnSuccessListener<T> {
    fun onSuccess(result: T)
}

fun interface OnFailureListener {
    fun onFailure(throwable: Throwable)
}

/** A finished call: it holds either a result or the error that ended it. */
class Task<T> private constructor(private val result: T?, private val error: Throwable?) {

    fun addOnSuccessListener(listener: OnSuccessListener<T>): Task<T> {
        @Suppress("UNCHECKED_CAST")
        if (error == null) main.post { listener.onSuccess(result as T) }
        return this
    }

    fun addOnFailureListener(listener: OnFailureListener): Task<T> {
        if (error != null) main.post { listener.onFailure(error) }
        return this
    }

    internal companion object {
        private val main by lazy { Handler(Looper.getMainLooper()) }

        fun <T> success(result: T) = Task(result, null)

        fun <T> failure(error: Throwable) = Task<T>(null, error)
    }
}
