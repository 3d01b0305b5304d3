/*
 * Installs a mod from a downloaded archive into the game's folders. install records the archive
 * and game, and then installFile runs on an IO coroutine. It unpacks into a new temp dir behind a
 * cancellable progress dialog, builds the InstalledModModel from the unpacked files, and picks a
 * route: a direct file copy below Android R, SAF or Shizuku (passed in or chosen in an alert), or
 * the modded APK's shared mods folder. Most successful routes end with cleanupAfterInstall, which
 * deletes the temp dir and archive, and with showInstalledToast, which saves the mod to the
 * installed list. The archive, temp dir, game and mod live in fields shared by these steps, so a
 * new install overwrites them.
 */
package ru.valronor.common.core.utils

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Environment
import android.widget.Toast
import java.io.File
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import ru.valronor.R
import ru.valronor.common.core.constants.Game
import ru.valronor.common.core.constants.InstallationMethod
import ru.valronor.common.core.model.InstalledModModel
import ru.valronor.feature.current_mod_page.domain.model.ModModel

/**
 * Unpacks downloaded mod archives and installs them into the game folders
 */
class InstallHelper @Inject constructor(
    private val activity: Activity,
    private val context: Context,
    private val dialogsManager: DialogsManager,
    private val safPermissionsHelper: SAFPermissionsHelper?,
    private val preferencesService: PreferencesService,
    @Named("openShizukuHelp") private val openShizukuHelp: () -> Unit,
    @Named("adShowCallBack") private val adShowCallBack: () -> Unit,
    @Named("openSupport") private val openSupport: () -> Unit
) {
    /**
     * Set by install and runInstallWithProgress, then read by the later install steps and by
     * cleanupAfterInstall.
     */
    private var downloadedArchive: File? = null
    private var tmpDir: File? = null

    /**
     * Read by showInstalledToast to choose how the installed-mods list is saved.
     */
    private var currentGame: Game? = null

    /**
     * The mod as the installed-mods list will hold it, set once the archive is unpacked and saved
     * when the installation succeeds.
     */
    private var installedMod: InstalledModModel? = null

    /**
     * SupervisorJob: a child that fails does not cancel this scope, so later launches from it
     * still start.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob())
    /**
     * Holds this helper so that a failure in any job started through launchInIo or launchInMain
     * can show its crash alert through installDialogsHelper.
     */
    private val exceptionHandler = InstallExceptionHandler(this)
    internal val installDialogsHelper = InstallDialogsHelper(context, dialogsManager)


    /**
     * Returns at once. The work runs in installFile on an IO thread, and any uncaught failure
     * there reaches the crash alert.
     */
    fun install(downloadedArchive: File, game: Game, installMethod: InstallationMethod?, rememberInstallMethod: (Int) -> Unit, modModel: ModModel) {
        currentGame = game
        this@InstallHelper.downloadedArchive = downloadedArchive
        launchInIo { installFile(game, installMethod, rememberInstallMethod, modModel) }
    }

    /**
     * Returns true when each deletion succeeds or its file was never set. Because of &&, the
     * archive is deleted only if the temp dir deletion did not fail.
     */
    fun cleanupAfterInstall(): Boolean {
        with(InterfaceUtils) { activity.unlockOrientation() }
        return (tmpDir?.deleteRecursively() ?: true) && (downloadedArchive?.delete() ?: true)
    }

    /**
     * Uncaught exceptions in the block go to InstallExceptionHandler, and under the SupervisorJob
     * they do not cancel the helper's other jobs.
     */
    private fun launchInIo(block: suspend CoroutineScope.() -> Unit): Job {
        return coroutineScope.launch(exceptionHandler + Dispatchers.IO) {
            block()
        }
    }

    internal fun launchInMain(block: suspend CoroutineScope.() -> Unit): Job {
        return coroutineScope.launch(exceptionHandler + Dispatchers.Main) {
            block()
        }
    }

    /**
     * Switches to the main thread from inside a coroutine and returns the block's result, such as
     * the dialog id from showProgress.
     */
    internal suspend fun <T> withMainContext(block: suspend CoroutineScope.() -> T): T {
        return withContext(exceptionHandler + Dispatchers.Main) {
            block()
        }
    }

    /**
     * Any saved entry with the same id is dropped and the new mod is appended, so [A, B(id 7)]
     * plus a mod with id 7 gives [A, mod]. The save runs on IO without being awaited, so the toast
     * shows at once.
     */
    internal fun showInstalledToast() {
        installedMod?.let { mod ->
            coroutineScope.launch(Dispatchers.IO) {
                val installedMods = preferencesService.getInstalledMods().filter { it.id != mod.id } + mod
                // The modded game reads its mods through the shared service's index, written with the list
                if (currentGame == Game.TANKS_BLITZ_MODDED_APK) preferencesService.setInstalledMods(activity, installedMods)
                else preferencesService.setInstalledMods(installedMods)
            }
        }
        return Toast.makeText(
            context,
            context.getString(R.string.modInstallSuccessfully),
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * Modded APK route: records the mod under the shared mods folder, copies the unpacked tree
     * there and cleans up. It then shows the update alert if one is required, or confirms success.
     */
    internal fun installWithModdedAPK(appVersion: Int, mcblitzDownloadUrl: String, netwgDownloadUrl: String, fmVersion: Long): Job {
        return launchInIo {
            // Each mod lands in its own folder of the shared mods folder (<id>/...), which its entry
            // names with the files in it, as the manager and the index read them.
            val modDir = File(Environment.getExternalStorageDirectory(), MODDED_APK_MODS_DIR_PREFIX + '/' + installedMod?.id)
            // installedMod is rebuilt before the copy so that showInstalledToast saves the
            // absolute folder path and each file as <id>/<path inside tmp>; for example, mod 42
            // with tmp/a/b.dvpl gives 42/a/b.dvpl.
            tmpDir?.let { dir ->
                val files = dir.walkTopDown().filter { it.isFile }.toList()
                installedMod = installedMod?.copy(path = modDir.absolutePath, size = files.sumOf { it.length() },
                    files = files.map { modDir.name + '/' + it.relativeTo(dir).path }.toSet())
            }
            // Overwrites existing files in the mod's folder; a null tmpDir skips the copy but
            // cleanup still runs.
            tmpDir?.copyRecursively(modDir, true)
            cleanupAfterInstall()
            launchInMain {
                // When an update is required, the update alert is shown instead of
                // showInstalledToast, so the mod is not saved to the list on this path.
                if (ModdedAPK.isUpdateRequired(activity, appVersion, fmVersion)) {
                    installDialogsHelper.showModdedAPKUpdateAlert(mcblitzDownloadUrl, netwgDownloadUrl)
                } else {
                    showInstalledToast()
                }
            }
        }
    }

    /**
     * Throws synchronously for the modded APK, before any job starts. Otherwise the unpacked
     * package folder goes to SAFPermissionsHelper on the main thread: a rejected permission is
     * routed to InstallWithSafListener, and the trailing callback cleans up and confirms.
     */
    internal fun installWithSAF(game: Game): Job {
        if (game == Game.TANKS_BLITZ_MODDED_APK)
            throw IllegalArgumentException("SAF installation method for modded apk?")
        return launchInIo {
            val tmpDir = tmpDir ?: return@launchInIo
            val target = context.findGameFilesFolder(game)
            // A missing game or SAF helper ends the install and cleans up the temp dir and archive.
            if (target == null || safPermissionsHelper == null) {
                cleanupAfterInstall()
                return@launchInIo
            }

            // For example, tmp dir /x/tmp-1 and package p give /x/tmp-1/Android/data/p.
            val decompressedPath = tmpDir.absolutePath + '/' + PACKAGE_PREFIX + game.pkg
            withMainContext {
                safPermissionsHelper.installFilesWithTree(
                    decompressedPath,
                    target,
                    InstallWithSafListener(this@InstallHelper, game)
                ) {
                    cleanupAfterInstall()
                    showInstalledToast()
                }
            }
        }
    }

    /**
     * Copies the unpacked package folder straight into Android/data/<package> on shared storage
     * through Shizuku. Games outside the five listed throw inside the job, so the crash alert
     * reports them.
     */
    internal fun installWithShizuku(game: Game): Job {
        if (game == Game.TANKS_BLITZ_MODDED_APK)
            throw IllegalArgumentException("Shizuku installation method for modded apk?")
        return launchInIo {
            val gameFolder = when (game) {
                Game.TANKS_BLITZ, Game.WOT_BLITZ, Game.EVERLASTING_SUMMER, Game.GTA3, Game.GTA_SA -> {
                    PACKAGE_PREFIX + game.pkg
                }

                else -> {
                    throw IllegalArgumentException("Unpack error")
                }
            }
            val tmpDirAbs = tmpDir?.absolutePath + '/'
            val target = Environment.getExternalStorageDirectory().absolutePath + '/' + gameFolder

            // Fall back to SAF if Shizuku could not copy the files
            if (!FileUtilsShizuku.copyFolder(tmpDirAbs + gameFolder, target)) {
                // The SAF attempt is started from the main thread, and the temp files are kept for
                // it, so no cleanup happens on this path.
                launchInMain {
                    installWithSAF(game)
                }
                return@launchInIo
            }

            cleanupAfterInstall()
            launchInMain {
                showInstalledToast()
            }
        }
    }

    // If fail, returns false
    private suspend fun runInstallWithProgress(): Boolean {
        val prefix = "tmp-"
        // A new tmp-<current millis> folder under the app's external files dir holds this run's
        // unpacked files until cleanupAfterInstall deletes it.
        tmpDir = File(context.getExternalFilesDir(null)!!, prefix + System.currentTimeMillis()).also {
            it.mkdirs()
        }

        val progressFlow = MutableStateFlow(0f)
        val downloadStatus = MutableStateFlow("0 / 0")
        // Captured by the dialog's cancel action, which can cancel only after the job is assigned
        // below; a cancel before that does nothing.
        var unpackJob: Job? = null
        val dialogId = withMainContext {
            dialogsManager.showProgress(progressFlow, downloadStatus) { unpackJob?.cancel() }
        }

        var success = true
        // The unpack runs as a separate job in the helper scope. join waits until it finishes or
        // is cancelled from the dialog, and success is read only after that.
        val job = launchInIo {
            val archive = downloadedArchive?.absolutePath
            if (archive == null || !unzipArchive(archive, tmpDir!!.absolutePath, progressFlow, downloadStatus)) {
                success = false
            }
        }
        unpackJob = job
        job.join()

        withMainContext {
            dialogsManager.dismiss(dialogId)
        }
        // A cancelled or failed unpack job counts as a failure.
        return success && !job.isCancelled
    }

    /**
     * A failed unpack cleans up and stops, and a missing unpack dir throws to the crash alert.
     * Otherwise hangar mods are adapted, the mod is recorded, and an install route is chosen by
     * game and Android version.
     */
    internal suspend fun installFile(
        game: Game,
        installMethod: InstallationMethod?,
        rememberInstallMethod: (Int) -> Unit,
        modModel: ModModel,
    ) {
        val success = runInstallWithProgress()
        if (!success) {
            cleanupAfterInstall()
            return
        }

        val unpackedDir = tmpDir
        if (unpackedDir == null || !unpackedDir.isDirectory)
            throw IllegalArgumentException("Unpack error")

        val blitzHangarModel = modModel.blitzHangarModel
        // Hangar mods ship a placeholder folder and .sc2.dvpl file, which are renamed to the names
        // the game variant expects. The file is renamed first, while its folder path still exists;
        // renaming the folder first would leave sc2Filename pointing at a path that is gone.
        if (blitzHangarModel != null) {
            val folder = File(unpackedDir, PACKAGE_PREFIX + game.pkg + "/files/packs/3d/Maps/valronor_hangar_folder")
            val sc2Filename = File(folder, "valronor_hangar_filename.sc2.dvpl")
            if (folder.exists() && sc2Filename.exists()) {
                // For Tanks Blitz with the Lesta variant disabled, the install ends here: temp
                // files are deleted and the success toast is shown without copying anything.
                if (game == Game.TANKS_BLITZ && !blitzHangarModel.lesta.enabled) {
                    cleanupAfterInstall()
                    launchInMain {
                        showInstalledToast()
                    }
                    return
                }
                if ((game == Game.TANKS_BLITZ || game == Game.TANKS_BLITZ_MODDED_APK) && blitzHangarModel.lesta.enabled) {
                    sc2Filename.renameTo(File(folder, blitzHangarModel.lesta.hangarSc2Name))
                    folder.renameTo(File(folder.parentFile, blitzHangarModel.lesta.hangarFolderName))
                }
                if (game == Game.WOT_BLITZ && blitzHangarModel.wargaming.enabled) {
                    sc2Filename.renameTo(File(folder, blitzHangarModel.wargaming.hangarSc2Name))
                    folder.renameTo(File(folder.parentFile, blitzHangarModel.wargaming.hangarFolderName))
                }
            }
        }

        // Paths are kept relative to the storage: Android/data/<package>/...
        val gameFolder = PACKAGE_PREFIX + game.pkg
        // For example, a file unpacked to <tmp>/Android/data/p/files/a.dvpl is recorded as
        // Android/data/p/files/a.dvpl, and size is the sum of all file lengths.
        val unpackedFiles = File(unpackedDir, gameFolder).walkTopDown().filter { it.isFile }.toList()
        installedMod = InstalledModModel(
            id = modModel.id,
            title = modModel.title,
            titleEn = modModel.titleEn,
            path = gameFolder,
            size = unpackedFiles.sumOf { it.length() },
            files = unpackedFiles.map { gameFolder + '/' + it.relativeTo(File(unpackedDir, gameFolder)).path }.toSet(),
            enabled = true,
            updatedAt = modModel.updatedAt
        )

        if (game != Game.TANKS_BLITZ_MODDED_APK) {
            // Below Android R the unpacked folder is copied into shared storage with plain File
            // calls on IO, overwriting existing files; from R on, SAF or Shizuku does the copy.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                if (game == Game.TANKS_BLITZ_MODDED_APK)
                    throw IllegalArgumentException("Base installation method for modded apk?")
                launchInIo {
                    val gameFolder = PACKAGE_PREFIX + game.pkg
                    File(tmpDir, gameFolder).copyRecursively(
                        File(Environment.getExternalStorageDirectory(), gameFolder), true
                    )
                    cleanupAfterInstall()
                    launchInMain {
                        showInstalledToast()
                    }
                }
                return
            }
            launchInMain {
                // A passed method is used at once and stored again through rememberInstallMethod.
                // Otherwise the method alert asks, and the user's choice is stored before
                // installing.
                if (installMethod != null) {
                    when (installMethod) {
                        InstallationMethod.SAF -> {
                            installWithSAF(game)
                            rememberInstallMethod(
                                InstallationMethod.SAF.value
                            )
                        }

                        InstallationMethod.Shizuku -> {
                            installWithShizuku(game)
                            rememberInstallMethod(
                                InstallationMethod.Shizuku.value
                            )
                        }

                        else -> {}
                    }
                } else {
                    installDialogsHelper.showInstallMethodAlert(openShizukuHelp) { method ->
                        rememberInstallMethod(method.value)
                        when (method) {
                            InstallationMethod.SAF -> installWithSAF(game)
                            InstallationMethod.Shizuku -> installWithShizuku(game)
                            else -> {}
                        }
                    }
                }
            }
        } else {
            // A loading dialog covers the file manager access check for the modded APK route.
            val dialogId = withMainContext {
                dialogsManager.showLoading()
            }

            // Retried from the alert until file manager access is granted
            lateinit var tryInstall: suspend () -> Unit
            // Declared lateinit so that the alert's action can call tryInstall again; each call
            // dismisses the same loading dialog id.
            tryInstall = {
                withMainContext {
                    dialogsManager.dismiss(dialogId)
                }
                if (!preferencesService.isModdedAPKFileManagerAccessGranted()) {
                    withMainContext {
                        dialogsManager.showAlert(
                            context.getString(R.string.error),
                            context.getString(R.string.modded_apk_manager_access_not_granted)
                        ) { launchInIo { tryInstall() } }
                    }
                } else {
                    // Only the first modsModel entry is used; first() throws on an empty list,
                    // which reaches the crash alert.
                    val modsModel = modModel.modsModel.first()
                    installWithModdedAPK(
                        modsModel.appVersion,
                        modsModel.mcblitzDownloadUrl,
                        modsModel.netwgDownloadUrl,
                        preferencesService.getModdedApkFileManagerVersion()
                    )
                }
            }
            tryInstall()
        }
    }
    companion object {
        const val PACKAGE_PREFIX = "Android/data/"
        const val MODDED_APK_MODS_DIR_PREFIX = "Android/media/ru.valronor/mods"

        /**
         * Lives in internal app storage, apart from the external files dir used for unpacking.
         */
        fun Context.getTmpDownloadsDir(): File = File(filesDir, "tmp-downloads")

        /**
         * The game's files folder relative to the storage (Android/data/<package>), or null when
         * the game is not installed.
         */
        fun Context.findGameFilesFolder(game: Game): String? =
            (PACKAGE_PREFIX + game.pkg).takeIf { PackagesUtils.isPackageInstalled(this, game.pkg) }
    }
}
