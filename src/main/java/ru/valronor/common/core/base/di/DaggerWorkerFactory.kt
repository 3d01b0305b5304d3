/*
 * Lets WorkManager create workers through injected factories. The worker class name is loaded by
 * reflection and matched against a map of factory providers. The first match builds the worker.
 */
package ru.valronor.common.core.base.di

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Inject
import javax.inject.Provider

class DaggerWorkerFactory @Inject constructor(
    private val workerFactories: Map<Class<out ListenableWorker>, @JvmSuppressWildcards Provider<ChildWorkerFactory>>
): WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): CoroutineWorker? {
        val foundEntry =
            try {
                workerFactories.entries.firstOrNull {
                    // The named class matches when it is the key or a supertype of it, so a
                    // base-class name picks a subclass's factory. Map iteration order decides
                    // between several matches.
                    Class.forName(workerClassName).isAssignableFrom(it.key)
                }
            } catch (_: ClassNotFoundException) {
                return null
            }
        // An unknown class name or a map with no matching key yields null rather than a worker.
        val factoryProvider = foundEntry?.value ?: return null

        return factoryProvider.get().create(appContext, workerParameters)
    }
}
