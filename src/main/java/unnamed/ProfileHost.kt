package unnamed

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Build
import android.widget.Toast
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.valronor.R
import ru.valronor.feature.current_mod_page.domain.model.BlitzHangarModel
import ru.valronor.feature.current_mod_page.domain.model.ModModel

/**
 * Manages mod installation workflows, coordinating between different installation methods and handling storage operations
 */
class ProfileHost(
    private val activityProvider: () -> Activity,
    private val contextProvider: () -> Context,
    private val settings: Settings,
    private val hangarProvider: () -> BlitzHangarModel?,
    private val storage: RemoteDataSource,
    private val licenseProvider: () -> ModLicense?,
    private val mainProvider: () -> FileTypeSpec?,
    private val modProvider: () -> String?
) {
    /**
     * SupervisorJob keeps one failed install coroutine from cancelling the others started from
     * this scope.
     */
    private val scope = CoroutineScope(SupervisorJob())
    /**
     * Uncaught failures in launched coroutines are reported here instead of crashing the process.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        ErrorReporter.reportError(throwable, "Profile host coroutine")
    }

    // Temporary file for installation
    private var apkFile: File? = null

    // Temporary directory for extracted files
    private var tmpDir: File? = null

    // Installation method for the current operation
    private var installMethod: InstallMethod? = null

    /**
     * Creates a new installer helper instance for managing installation operations
     * @return Configured InstallerHelper instance
     */
    fun createHelper() = InstallerHelper(getContext(), settings)

    /**
     * Installs a mod using the specified method
     * @param method Installation method to use
     * @param source Installation source
     * @param progress Progress update callback
     * @param mod Model containing mod information
     */
    suspend fun installMod(
        method: InstallMethod,
        source: InstallSource,
        progress: MultiActionFunction,
        mod: ModModel
    ) {
        // Verify storage is ready for installation
        val isStorageReady = checkStorage()
        // When storage is not ready the temp directory made by checkStorage is removed and nothing
        // is installed.
        if (!isStorageReady) {
            cleanup()
            return
        }

        // Verify tmp directory exists
        val tmpDirPath = tmpDir?.takeIf { it.isDirectory }
            ?: error("Unpack error")

        // Handle custom hangar placement if model exists
        mod.blitzHangarModel?.let { hangarModel ->
            val hangar = File(tmpDirPath, "net.wargaming.wot.blitz/files/packs/3d/Maps/valronor_hangar_folder")
            val mainSc2 = File(hangar, "valronor_hangar_filename.sc2.dvpl")

            // Verify hangar structure and files exist
            if (hangar.exists() && mainSc2.exists()) {
                // Non-Lesta blitz installation - just cleanup and launch main
                if (method == InstallMethod.TANKS_BLITZ && !hangarModel.lesta.enabled) {
                    // Temp files are removed before the hangar task starts, so that task runs with
                    // no tmp directory or APK file left behind.
                    cleanup()
                    launchMain(HangarFolderTask(this, 0))
                    return
                }

                // if we install to tanks blitz, Lesta config, rename files
                if (method in listOf(InstallMethod.TANKS_BLITZ, InstallMethod.TANKS_BLITZ_MODDED_APK)
                    && hangarModel.lesta.enabled
                ) {
                    // The sc2 file is renamed before its folder, since mainSc2 is a path inside
                    // the old folder name and would no longer resolve once the folder is renamed.
                    mainSc2.renameTo(File(hangar, hangarModel.lesta.hangarSc2Name))
                    hangar.renameTo(File(hangar.parentFile, hangarModel.lesta.hangarFolderName))
                }

                // if we install to wot blitz, Wargaming config
                if (method == InstallMethod.WOT_BLITZ && hangarModel.wargaming.enabled) {
                    // Same order as the Lesta branch: rename the file first, then the folder that
                    // contains it.
                    mainSc2.renameTo(File(hangar, hangarModel.wargaming.hangarSc2Name))
                    hangar.renameTo(File(hangar.parentFile, hangarModel.wargaming.hangarFolderName))
                }
            }
        }

        // Handle modded APK installation
        if (method == InstallMethod.TANKS_BLITZ_MODDED_APK) {
            // The APK file is obtained on the main thread and used by the progress task that
            // follows.
            val apkFile = withMainContext(HangarFolderTask(this, 1))
            // The task keeps a reference to itself
            val own = Ref.ObjectRef<ProgressTask>()
            // The task receives a reference to itself through own, which is filled in on the next
            // line before the task is invoked.
            val task = ProgressTask(this, mod, apkFile, own)
            own.element = task
            task()
        } else {
            // Regular installation flow
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                // This check can never fail here, because the modded APK case is handled by the
                // outer if.
                if (method != InstallMethod.TANKS_BLITZ_MODDED_APK) {
                    // Launch background task for regular installation
                    launchDefault(StorageSetupJob(this, method, 0))
                } else {
                    // Modded APK should not use base installation method
                    error("Base installation method for modded apk?")
                }
            } else {
                // Launch main thread task for newer Android versions
                launchMain(MultiStateSuspendLambda(source, this, method, progress))
            }
        }
    }

    /**
     * Installs the mod and launches it through SAF
     * @param method Installation method to use
     * @return Job for the installation process
     */
    fun installViaSaf(method: InstallMethod): Job = when (method) {
        // The modded APK is handled only by installMod, so SAF rejects it with an
        // IllegalStateException.
        InstallMethod.TANKS_BLITZ_MODDED_APK ->
            error("SAF installation method for modded apk?")
        else -> launchDefault(StorageSetupJob(this, method, 2))
    }

    /**
     * Installs the mod and launches it through Shizuku
     * @param method Installation method to use
     * @return Job for the installation process
     */
    fun installViaShizuku(method: InstallMethod): Job = when (method) {
        // Shizuku rejects the modded APK for the same reason as SAF.
        InstallMethod.TANKS_BLITZ_MODDED_APK ->
            error("Shizuku installation method for modded apk?")
        else -> launchDefault(StorageSetupJob(this, method, 3))
    }

    /**
     * Shows a success message after installation completes
     */
    fun showInstallSuccess() = Toast.makeText(
        getContext(),
        getContext().getString(R.string.modInstallSuccessfully),
        Toast.LENGTH_LONG
    ).show()

    /**
     * Cleans up temporary files and resets state
     * @return Whether cleanup was successful
     */
    fun cleanup() = getActivity().run {
        // Orientation is unlocked even when there are no temp files to delete.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
        // A null tmpDir counts as deleted, so cleanup can run before any install starts.
        val tempDirectoryDeleted = tmpDir?.deleteRecursively() ?: true
        // The APK file is deleted only if the directory was removed, because && short-circuits; a
        // null apkFile counts as success.
        tempDirectoryDeleted && (apkFile?.let { it.delete() } ?: true)
    }

    private fun getActivity() = activityProvider.invoke()

    private fun getContext() = contextProvider.invoke()

    /**
     * Launches a coroutine on the default dispatcher
     * @param block Coroutine block to execute
     * @return Job for the launched coroutine
     */
    private fun launchDefault(block: suspend CoroutineScope.() -> Unit) =
        scope.launch(exceptionHandler + Dispatchers.Default, CoroutineStart.DEFAULT) { block() }

    /**
     * Launches a coroutine on the main thread
     * @param block Coroutine block to execute
     * @return Job for the launched coroutine
     */
    private fun launchMain(block: suspend CoroutineScope.() -> Unit) =
        scope.launch(exceptionHandler + Dispatchers.Main, CoroutineStart.DEFAULT) { block() }

    /**
     * Verifies that storage is available for installation
     * @return Whether storage is ready
     */
    private suspend fun checkStorage(): Boolean {
        // Create temporary directory for installation
        tmpDir = File(
            getContext().getExternalFilesDir(null)!!,
            "tmp-${System.currentTimeMillis()}"
        ).also(File::mkdirs)

        // The same mutable states are passed both to the main-thread display task and to the
        // background job, which is how progress reaches the UI.
        val progress = 0f.mutableState()
        val statusText = "0 / 0".mutableState()

        // Set once the background job below has been started
        val updateJobRef = Ref.ObjectRef<Job>()

        // Set up the progress display on the main thread
        val progressHandle = withMainContext(StorageUpdateTask(this, progress, statusText, updateJobRef, 1))

        // Update storage info in background
        val storageReady = Ref.BooleanRef()
        // Readiness starts as true, so the result is false only if the background job sets it so.
        storageReady.element = true
        val updateJob = launchDefault(MultiStateSuspendLambda(this, storageReady, progress, statusText, 12))
        // The job is stored after launch, so code that reads updateJobRef may find it unset until
        // this line runs.
        updateJobRef.element = updateJob

        // Wait for storage check to complete
        updateJob.join()

        // This runs only after the job has finished, so it sees the final progress state.
        withMainContext(ShowLinkEvent(this, progressHandle, 8))

        // Return storage availability result
        return storageReady.element
    }

    /**
     * Runs a block on the main thread context
     * @param block Block to execute
     * @return Result of the block execution
     */
    private suspend fun <T> withMainContext(block: suspend CoroutineScope.() -> T) =
        withContext(exceptionHandler + Dispatchers.Main) { block() }

}
