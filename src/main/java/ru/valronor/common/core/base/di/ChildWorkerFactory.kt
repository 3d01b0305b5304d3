/*
 * Builds one kind of coroutine worker; DaggerWorkerFactory looks it up by worker class.
 */
package ru.valronor.common.core.base.di

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

interface ChildWorkerFactory {
    fun create(appContext: Context, params: WorkerParameters): CoroutineWorker
}
