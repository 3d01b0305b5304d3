/*
 * Runs startup steps for MainActivity against the application's RemoteDataSource. One step marks
 * the source active and, when needed, requests notification permission on the main dispatcher. The
 * other launches an ActivityLaunchTask on a new main-dispatcher scope when the source is not
 * ready.
 */
package unnamed

import android.os.Build
import ru.valronor.app.ValroNorApplication
import ru.valronor.app.MainActivity

class StartupCoroutine(private val activity: MainActivity) {
    suspend fun requestNotificationPermission(billing: RemoteDataSource) {
        // The flag is set before the checks, so it is set even when no request follows.
        billing.setActiveFlag(true)

        val needsPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        // Returns early below API 33 (TIRAMISU) or when checkPermission returns 0.
        if (!needsPermission ||
            PermissionUtils.checkPermission(activity.applicationContext, "android.permission.POST_NOTIFICATIONS") == 0
        ) {
            return
        }

        CoroutineDelays.withContext(MainDispatcherHolder.dispatcher, PermissionRequestCoroutine(activity, null, 0))
    }

    suspend fun checkBilling() {
        val billing = activityBilling()
        if (billing.isReady()) {
            return
        }

        CoroutineDelays.launch(
            CoroutineBuilders.createScope(MainDispatcherHolder.dispatcher),
            null,
            null,
            ActivityLaunchTask(activity, billing, null, 14),
            3
        )
    }

    /**
     * The cast throws ClassCastException if the application is not a ValroNorApplication.
     */
    private fun activityBilling(): RemoteDataSource =
        (activity.application as ValroNorApplication).remoteDataSource()
}
