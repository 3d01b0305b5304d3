package ru.valronor.common.core.utils

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.RequiresApi
import androidx.compose.runtime.internal.StabilityInferred
import com.anggrayudi.storage.file.DocumentFileCompat

@RequiresApi(Build.VERSION_CODES.O)
@StabilityInferred(0)
class SAFPermissionsHelper(
  val activity: Activity,
  private val activityResultLauncher: ActivityResultLauncher<Intent>,
  private val activityResultActionManager: ActivityResultActionManager
) {

  fun interface OnPermissionRequestRejected {
    fun onPermissionRequestRejected(path: String?)
  }

  private val pendingTasks: MutableList<() -> Unit> = mutableListOf()
  private val pendingPackages = mutableListOf<String>()

  private var requestInProgress: Boolean = false

  var onPermissionRequestRejected: OnPermissionRequestRejected? = defaultOnPermissionRequestRejected
    set(value) {
      // Assigning null restores the logging default, so a rejection always reaches some handler.
      field = value ?: defaultOnPermissionRequestRejected
    }

  fun addTask(usedPackages: Array<String>, task: () -> Unit) {
    for (usedPackage in usedPackages) {
      val uri =
        "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2F$usedPackage"
      // Only packages whose tree access is not yet granted are queued; duplicates are skipped.
      if (!PermissionsUtils.arePermissionsGranted(activity, uri)) {
        if (!pendingPackages.contains(usedPackage)) pendingPackages.add(usedPackage)
      }
    }
    if (pendingPackages.size != 0) {
      pendingTasks.add(task)
      // Only one request chain runs at a time. Packages added mid-chain are still asked, because
      // each step compares against the list's current size.
      if (!requestInProgress) requestAccessAt(0)
    } else task()
  }

  private fun requestAccessAt(index: Int) {
    requestInProgress = true
    // The handler is installed before the request is launched, so the result of this request
    // always sees it.
    activityResultActionManager.setAction { result ->
      // The picked tree is kept, so the grant outlives this process.
      result.data?.let {
        activity.contentResolver.takePersistableUriPermission(it, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
      }
      val usedPackage = pendingPackages[index]
      val uri =
        "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2F$usedPackage"
      if (!PermissionsUtils.arePermissionsGranted(activity, uri)) {
        // A rejection is only reported; the chain goes on and the queued tasks still run.
        onPermissionRequestRejected?.onPermissionRequestRejected(usedPackage)
      }
      // Ask for the next package, or run the queued tasks once all were asked
      if (index + 1 < pendingPackages.size) {
        requestAccessAt(index + 1)
      } else {
        requestInProgress = false
        pendingPackages.clear()
        // The tasks are copied and the queue is cleared first, so a task that calls addTask starts
        // a fresh queue.
        val tasks = pendingTasks.toList()
        pendingTasks.clear()
        tasks.forEach { it() }
      }
    }
    // On cancel, the queued tasks are dropped without running.
    activityResultActionManager.setCancelAction {
      requestInProgress = false
      // The packages not yet asked for, the current one included, are reported as rejected.
      val rejected = pendingPackages.drop(index)
      pendingPackages.clear()
      pendingTasks.clear()
      rejected.forEach { onPermissionRequestRejected?.onPermissionRequestRejected(it) }
    }
    PermissionsUtils.requestDirectoryAccess(activityResultLauncher, pendingPackages[index])
  }

  /**
   * Moves the folder [sourcePath] (an absolute path, named like the game's package) into the
   * game's folder [targetPath] (relative to the storage, Android/data/<package>) once access to
   * that folder is granted: the folder goes into the target's parent and merges with the game's
   * folder. [onRejected] hears of a refused access or a failed move, [onComplete] of a finished
   * move.
   */
  fun installFilesWithTree(sourcePath: String, targetPath: String, onRejected: OnPermissionRequestRejected, onComplete: () -> Unit) {
    onPermissionRequestRejected = onRejected
    addTask(arrayOf(targetPath.substringAfterLast('/'))) {
      var failed = false
      val sourceSimplePath = DocumentFileCompat.getBasePath(activity, sourcePath)
      SAFMoveHelper(activity, sourceSimplePath, targetPath.substringBeforeLast('/')).moveFiles(
        // A failure is told on the main thread while the move runs, so the completion, told
        // after it there, knows of it.
        onFailedAction = { failed = true; onRejected.onPermissionRequestRejected(targetPath) },
        onCompleteAction = { activity.runOnUiThread { if (!failed) onComplete() } }
      )
    }
  }

  companion object {

    val defaultOnPermissionRequestRejected: OnPermissionRequestRejected = OnPermissionRequestRejected { path ->
      Log.e("PermissionsManager", "Permission request for $path was rejected")
    }
  }
}
