/*
 * Runs daily under WorkManager. It queries the version endpoint with this build's version code; a
 * 200 with a body stores the version, coin toggle and modded-game version through RemoteConfig,
 * and a 403 sets the ban flag. Anything else, including the repository's network-failure code -1,
 * asks WorkManager to retry. Factory lets the injected worker factory build it with a
 * VersionRepository.
 */
package ru.valronor.app

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.valronor.BuildConfig
import ru.valronor.app.data.repository.VersionRepository
import ru.valronor.common.core.base.di.ChildWorkerFactory

/**
 * Checks the version endpoint in the background and keeps the remote config up to date, as the start does.
 */
class VersionWorker(
    context: Context,
    params: WorkerParameters,
    private val repository: VersionRepository,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val response = repository(BuildConfig.VERSION_CODE)
        val body = response.body
        return when {
            // A 200 without a body falls through to retry.
            response.code == 200 && body != null -> {
                // Needs RemoteConfig.init to have run in this process.
                RemoteConfig.setVersionTag(body.versionList)
                RemoteConfig.setCoins(body.featureToggle)
                RemoteConfig.setServicesVersion(body.tbValroNorEdition)
                Result.success()
            }
            // Success here means no retry backoff; the flag is only ever set to true.
            response.code == 403 -> {
                BanPreferences.updateBanFlag()
                Result.success()
            }
            else -> Result.retry()
        }
    }

    class Factory @Inject constructor(
        private val repository: VersionRepository,
    ) : ChildWorkerFactory {
        override fun create(appContext: Context, params: WorkerParameters): CoroutineWorker =
            VersionWorker(appContext, params, repository)
    }

    companion object {
        fun schedule(context: Context) {
            // KEEP leaves an already queued run and its period alone, so calling schedule at every
            // start doesn't restart the daily timer.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                "VersionWorker",
                ExistingPeriodicWorkPolicy.KEEP,
                PeriodicWorkRequestBuilder<VersionWorker>(1, TimeUnit.DAYS).build(),
            )
        }
    }
}
