/*
 * Runs one installation step as a suspend function, and mode chooses how files from the owner's
 * work directory reach Android/data on shared storage. Mode 0 checks the storage permissions and
 * copies directories directly, mode 1 copies through storage documents on a background scope with
 * progress and result listeners, mode 2 only runs a main-thread task, and any other mode copies
 * through a privileged binder service. The copying modes take a start value from runTimed first
 * and hand it to the task that finishes the step. owner supplies the context, the activity,
 * workDir and the main-thread launcher.
 */
package unnamed

import android.content.Context
import android.os.Environment
import android.os.RemoteException
import java.io.FileNotFoundException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Installation step for [game] run from [owner]; [mode] selects the step.
 */
class StorageSetupJob(
    val owner: ProfileHost,
    val game: InstallMethod,
    val mode: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                val context = owner.requireContext()
                val writePermission = context.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE")
                val readPermission = context.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE")
                // checkSelfPermission returns 0 (PERMISSION_GRANTED) when a permission is held. If
                // either permission is missing, the owner is notified, both permissions are
                // requested and the step ends without copying anything.
                if (writePermission != 0 || readPermission != 0) {
                    owner.onPermissionsMissing()
                    owner.requireActivity().requestPermissions(
                        arrayOf(
                            "android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.READ_EXTERNAL_STORAGE",
                        ),
                        1765,
                    )
                    return
                }
                val startedAt = owner.runTimed(HostTask(owner, null, 2)).value
                // For TANKS_BLITZ only its package folder is copied into that game's data
                // directory. Every other game copies the whole work directory into Android/data.
                if (game == InstallMethod.TANKS_BLITZ) {
                    CommonUtils.copyDirectory(
                        "${owner.workDir}/net.wargaming.wot.blitz",
                        Environment.getExternalStorageDirectory().path + "/Android/data/" +
                            InstallMethod.TANKS_BLITZ.packageName(owner.requireContext()),
                    )
                } else {
                    CommonUtils.copyDirectory(
                        "${owner.workDir}/",
                        Environment.getExternalStorageDirectory().path + "/Android/data/",
                    )
                }
                // join keeps invoke suspended until the finishing task on the main thread has
                // completed.
                owner.launchMain(TimedHostTask(owner, startedAt, null, 1)).join()
            }
            1 -> {
                val startedAt = owner.runTimed(HostTask(owner, null, 5)).value
                val paths: StoragePaths
                // TANKS_BLITZ and WOT_BLITZ read from the same folder under workDir and differ
                // only in the target package. Other games read from a folder named after their own
                // package.
                if (game == InstallMethod.TANKS_BLITZ) {
                    val context = owner.requireContext()
                    val source = "${owner.workDir}/net.wargaming.wot.blitz/files/"
                    val relativeSource = StringHelpers.afterPrefix(source, "/storage/emulated/0/", source)
                    val target = "Android/data/" + InstallMethod.TANKS_BLITZ.packageName(owner.requireContext())
                    // The target is a relative path starting at "Android/data/", with no storage
                    // root in front of it.
                    paths = StoragePaths(context, relativeSource, target)
                } else {
                    if (game == InstallMethod.WOT_BLITZ) {
                        val context = owner.requireContext()
                        val source = "${owner.workDir}/net.wargaming.wot.blitz/files/"
                        val relativeSource = StringHelpers.afterPrefix(source, "/storage/emulated/0/", source)
                        val target = "Android/data/" + game.packageName(owner.requireContext())
                        paths = StoragePaths(context, relativeSource, target)
                    } else {
                        val context = owner.requireContext()
                        val workDir = owner.workDir
                        val packageName = game.packageName(owner.requireContext())
                        val source = "$workDir/$packageName/files/"
                        val relativeSource = StringHelpers.afterPrefix(source, "/storage/emulated/0/", source)
                        val target = "Android/data/" + game.packageName(owner.requireContext())
                        paths = StoragePaths(context, relativeSource, target)
                    }
                }
                val context = paths.context as Context
                val onProgress = CopyProgressListener(owner, startedAt, game)
                val onResult = CopyResultListener(owner, startedAt, 0)
                val sourceDocument = StorageDocuments.fromPath(context, paths.sourcePath as String)
                val targetDocument = StorageDocuments.fromPath(context, paths.targetPath as String)
                // The copy runs only when both documents resolve. Otherwise the result listener
                // gets the failure at once and no progress listener is called.
                if (sourceDocument != null && targetDocument != null) {
                    // The copy runs on a new IO scope and is not joined, so invoke returns before
                    // the copy finishes, and cancelling the caller's scope does not stop it.
                    // invokeOnCompletion passes the job's cause, null on success, to the result
                    // adapter.
                    CoroutineScope(Dispatchers.IO)
                        .launch(block = DocumentCopyTask(sourceDocument, paths, targetDocument, onProgress, null, 3))
                        .invokeOnCompletion(CompletionAdapter(onResult, 1))
                } else {
                    CompletionAdapter(onResult, 1)
                        .invoke(FileNotFoundException("${paths.sourcePath} or ${paths.targetPath} not resolved"))
                }
            }
            2 -> {
                owner.launchMain(MethodHostTask(owner, game, null, 0)).join()
            }
            else -> {
                // If the binder does not answer, a main-thread task is posted without waiting for
                // it and the step ends.
                if (!PrivilegedService.pingBinder()) {
                    owner.launchMain(MethodHostTask(owner, game, null, 2))
                    return
                }
                // The permission is asked over the binder only while the cached flag is false, and
                // a true answer is cached so later runs skip the call. A missing binder throws
                // IllegalStateException, which the RemoteException handler does not catch.
                if (!PrivilegedService.permissionGranted) {
                    val granted = try {
                        val binder = PrivilegedService.binder
                            ?: throw IllegalStateException("binder haven't been received")
                        (binder as PrivilegedServiceProxy).checkSelfPermission()
                            .also { PrivilegedService.permissionGranted = it }
                    } catch (e: RemoteException) {
                        ExceptionUtils.rethrow(e)
                    }
                    // Without the permission another main-thread task is posted without waiting
                    // and nothing is copied.
                    if (!granted) {
                        owner.launchMain(MethodHostTask(owner, game, null, 1))
                        return
                    }
                }
                val startedAt = owner.runTimed(HostTask(owner, null, 6)).value
                // The step branches on ordinal. Ordinals 0 and 1 copy the same source folder to
                // different packages, ordinal 2 fails with IllegalStateException, and ordinals 3
                // to 5 copy each game's own package folder.
                when (game.ordinal) {
                    0 -> PrivilegedFiles.copy(
                        "${owner.workDir}/net.wargaming.wot.blitz/files",
                        "/storage/emulated/0/Android/data/" + InstallMethod.WOT_BLITZ.packageName(owner.requireContext()),
                    )
                    1 -> PrivilegedFiles.copy(
                        "${owner.workDir}/net.wargaming.wot.blitz/files",
                        "/storage/emulated/0/Android/data/" + InstallMethod.TANKS_BLITZ.packageName(owner.requireContext()),
                    )
                    2 -> error("installWithShizuku for modded apk?")
                    3 -> {
                        val workDir = owner.workDir
                        val method = InstallMethod.EVERLASTING_SUMMER
                        val packageName = method.packageName(owner.requireContext())
                        PrivilegedFiles.copy(
                            "$workDir/$packageName/files",
                            "/storage/emulated/0/Android/data/" + method.packageName(owner.requireContext()),
                        )
                    }
                    4 -> {
                        val workDir = owner.workDir
                        val method = InstallMethod.GTA3
                        val packageName = method.packageName(owner.requireContext())
                        PrivilegedFiles.copy(
                            "$workDir/$packageName/files",
                            "/storage/emulated/0/Android/data/" + method.packageName(owner.requireContext()),
                        )
                    }
                    5 -> {
                        val workDir = owner.workDir
                        val method = InstallMethod.GTA_SA
                        val packageName = method.packageName(owner.requireContext())
                        PrivilegedFiles.copy(
                            "$workDir/$packageName/files",
                            "/storage/emulated/0/Android/data/" + method.packageName(owner.requireContext()),
                        )
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // join waits for the finishing task that receives startedAt. It runs only after
                // the copy call for the chosen ordinal has returned.
                owner.launchMain(TimedHostTask(owner, startedAt, null, 7)).join()
            }
        }
    }
}
