/*
 * Passes whether config.count is positive to the remote source, via waitVisible for kind 0, else
 * setArchivedFlag.
 */
package unnamed

import ru.valronor.app.ValroNorApplication

class AppStateSyncJob(private val config: AppConfig, private val application: ValroNorApplication, private val kind: Int) {
    suspend operator fun invoke() {
        when (kind) {
            0 -> application.remoteDataSource().waitVisible(config.count > 0)
            else -> application.remoteDataSource().setArchivedFlag(config.count > 0)
        }
    }
}
