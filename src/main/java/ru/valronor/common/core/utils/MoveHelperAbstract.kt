/*
 * Moves the contents of a source directory into a target directory through file operations that a
 * subclass supplies. moveFiles walks the tree one entry at a time. It recreates each directory
 * under the target, fills it recursively and then removes it, and it hands each file to moveFile.
 * moveFolder instead passes both roots to the subclass's folder move in a single call. Both entry
 * points first require both paths to be directories.
 */
package ru.valronor.common.core.utils

abstract class MoveHelperAbstract(
    sourceDirAbsolutePath: String,
    targetDirAbsolutePath: String,
) {

    protected val sourceDirPath = sourceDirAbsolutePath

    protected val targetDirPath = targetDirAbsolutePath

    protected abstract fun listFiles(dirAbsolutePath: String): List<String>

    protected abstract fun mkDir(dirAbsolutePath: String)

    protected abstract fun rmDir(dirAbsolutePath: String)

    protected abstract fun isDirectory(sourceAbsolutePath: String): Boolean

    protected abstract fun moveFile(
        sourceFileAbsolutePath: String,
        targetFileAbsolutePath: String
    )

    protected abstract fun moveFolder(
        sourceFileAbsolutePath: String,
        targetFileAbsolutePath: String
    )

    // Recreates a directory under the target, moves its content recursively and removes the emptied source directory
    private fun moveEntry(entryPath: String) {
        // Expects listFiles to return paths that start with sourceDirPath; for example, source
        // "/a/src" and entry "/a/src/x/y.txt" give "/x/y.txt", which becomes target
        // "/b/dst/x/y.txt".
        val relativePath = entryPath.substringAfter(sourceDirPath)
        if (isDirectory(entryPath)) {
            mkDir(targetDirPath + relativePath)
            listFiles(entryPath).forEach {
                moveEntry(it)
            }
            // Runs only after every child has been moved, so the directory is removed once its
            // content is gone.
            rmDir(entryPath)
        } else {
            moveFile(entryPath, targetDirPath + relativePath)
        }
    }

    /**
     * Moves only the content: the source root itself stays in place, even when it ends up empty.
     */
    fun moveFiles() {
        require(isDirectory(sourceDirPath)) {
            "sourceDir located at the path $sourceDirPath must be directory"
        }
        require(isDirectory(targetDirPath)) {
            "targetDir located at the path $targetDirPath must be directory"
        }
        listFiles(sourceDirPath).forEach {
            moveEntry(it)
        }
    }

    fun moveFolder() {
        require(isDirectory(sourceDirPath)) {
            "sourceDir located at the path $sourceDirPath must be directory"
        }
        require(isDirectory(targetDirPath)) {
            "targetDir located at the path $targetDirPath must be directory"
        }
        // Calls the abstract two-argument overload with the roots themselves, with no per-entry
        // walk.
        moveFolder(sourceDirPath, targetDirPath)
    }

}
