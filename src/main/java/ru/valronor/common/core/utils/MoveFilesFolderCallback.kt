/*
 * Folder-move callback that settles every file conflict by replacing the target, merges into an
 * existing destination folder, and on failure runs the library's default handling before the
 * caller's action.
 */
package ru.valronor.common.core.utils

import androidx.documentfile.provider.DocumentFile
import com.anggrayudi.storage.callback.FileCallback
import com.anggrayudi.storage.callback.FolderCallback

class MoveFilesFolderCallback(
  private val onFailedAction: () -> Unit
) : FolderCallback() {
  override fun onContentConflict(
    destinationFolder: DocumentFile,
    conflictedFiles: MutableList<FileConflict>,
    action: FolderContentConflictAction
  ) {
    action.confirmResolution(
      conflictedFiles.map {
        // Source and target stay as they were; only the resolution becomes REPLACE.
        FileConflict(
          it.source,
          it.target,
          FileCallback.ConflictResolution.REPLACE
        )
      }
    )
  }

  override fun onParentConflict(
    destinationFolder: DocumentFile,
    action: ParentFolderConflictAction,
    canMerge: Boolean
  ) {
    action.confirmResolution(ConflictResolution.MERGE)
  }

  override fun onFailed(errorCode: ErrorCode) {
    super.onFailed(errorCode)
    onFailedAction()
  }
}
