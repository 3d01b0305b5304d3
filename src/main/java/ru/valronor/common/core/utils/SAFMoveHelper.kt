/*
 * Resolves two simple storage paths to documents and moves the source folder into the target
 * folder, reporting through the caller's failure and completion actions.
 */
package ru.valronor.common.core.utils

import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.runtime.internal.StabilityInferred
import com.anggrayudi.storage.file.DocumentFileCompat
import com.anggrayudi.storage.file.moveFolderTo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@RequiresApi(Build.VERSION_CODES.O)
@StabilityInferred(0)
class SAFMoveHelper(private val context: Context, private val sourceDirPath: String, private val targetDirPath: String) {
  fun moveFiles(onFailedAction: () -> Unit, onCompleteAction: () -> Unit) {
    val sourceDir = DocumentFileCompat.fromSimplePath(context, basePath = sourceDirPath)
    val targetDir = DocumentFileCompat.fromSimplePath(context, basePath = targetDirPath)
    // If either path does not resolve to a document, nothing is launched and the failure callback
    // runs instead.
    if (sourceDir != null && targetDir != null)
      // A fresh IO scope per call runs the move off the calling thread, so moveFiles returns
      // before the move ends.
      CoroutineScope(Dispatchers.IO).launch {
        sourceDir.moveFolderTo(context, targetDir, callback = MoveFilesFolderCallback(onFailedAction))
      }.invokeOnCompletion {
        onCompleteAction()
      }
    else
      onFailedAction()
  }
}
