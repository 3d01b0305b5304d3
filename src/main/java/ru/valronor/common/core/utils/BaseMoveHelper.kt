/*
 * Moves directory trees on the local file system. Each file is copied and then its source is
 * deleted. The MoveHelper methods do this in one blocking pass over the tree. The suspend
 * moveFiles adds progress reports, cancellation checks, a refusal to overwrite existing files and
 * removal of the emptied source directories.
 */
package ru.valronor.common.core.utils

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

object BaseMoveHelper : MoveHelper {

    override fun isDirectory(sourceAbsolutePath: String): Boolean {
        return File(sourceAbsolutePath).isDirectory
    }

    override fun listFiles(dirAbsolutePath: String): List<String> {
        // listFiles returns null when the path is not a readable directory, and the !! then throws
        // a NullPointerException.
        return File(dirAbsolutePath).listFiles()!!.map(File::getAbsolutePath)
    }

    override fun mkDirs(dirAbsolutePath: String) {
        File(dirAbsolutePath).mkdirs()
    }

    override fun moveFile(sourceFileAbsolutePath: String, targetFileAbsolutePath: String) {

        val sourceFile = File(sourceFileAbsolutePath)
        val targetFile = File(targetFileAbsolutePath)

        // The file is copied through an 8192-byte buffer; read returns -1 at end of stream, which
        // ends the loop.
        FileInputStream(sourceFile).use { input ->
            FileOutputStream(targetFile).use { output ->
                val buffer = ByteArray(8192)
                var bytesRead: Int
                while (input.read(buffer).also { bytesRead = it } != -1) {
                    output.write(buffer, 0, bytesRead)
                }
            }
        }

        // The source is deleted only after both streams are closed. If the delete fails, the
        // target copy already exists when the exception is thrown.
        if (!sourceFile.delete()) {
            throw IllegalStateException(
                "Failed to delete source file: ${sourceFile.path}"
            )
        }

    }

    override fun moveFiles(sourceDirAbsolutePath: String, targetDirAbsolutePath: String) {

        if (!isDirectory(sourceDirAbsolutePath)) {
            throw IllegalArgumentException(
                "The base method cannot confirm that source is a directory."
            )
        }

        // The target is created when missing, then checked again, because mkdirs can fail without
        // throwing.
        if (!isDirectory(targetDirAbsolutePath)) {
            mkDirs(targetDirAbsolutePath)
        }

        if (!isDirectory(targetDirAbsolutePath)) {
            throw IllegalArgumentException(
                "The base method cannot confirm that target is a directory."
            )
        }

        val sourceDir = File(sourceDirAbsolutePath)

        // Top-down order visits each directory before its contents, so mkDirs creates parent
        // directories before files are written into them. The first entry is sourceDir itself,
        // whose relative path is empty and maps to the target directory. Source directories are
        // left in place; rmDir removes them separately.
        sourceDir.walkTopDown().forEach { sourceFile ->

            val targetFileAbsolutePath = File(
                targetDirAbsolutePath,
                sourceFile.relativeTo(sourceDir).path
            ).absolutePath

            if (isDirectory(sourceFile.absolutePath)) {
                mkDirs(targetFileAbsolutePath)
            } else {
                moveFile(sourceFile.absolutePath, targetFileAbsolutePath)
            }

        }

    }

    override fun rmDir(dirAbsolutePath: String) {
        File(dirAbsolutePath).deleteRecursively()
    }

    suspend fun moveFiles(
        sourceDirAbsolutePath: String,
        targetDirAbsolutePath: String,
        onProgress: (File, Long, Long) -> Unit,
    ) {

        val sourceDir = File(sourceDirAbsolutePath)
        val targetDir = File(targetDirAbsolutePath)
        if (!sourceDir.exists() || !sourceDir.isDirectory) {
            throw IllegalArgumentException(
                "Source directory does not exist: $sourceDirAbsolutePath"
            )
        }
        if (!targetDir.exists() && !targetDir.mkdirs()) {
            throw IllegalStateException(
                "Cannot create target directory: $targetDirAbsolutePath"
            )
        }

        // All files are collected first so the total is known before the first progress report.
        val files = sourceDir.walkTopDown().filter { it.isFile }.toList()
        val total = files.size.toLong()
        var movedCount = 0L

        files.forEach { sourceFile ->
            currentCoroutineContext().ensureActive()

            // The count is raised before onProgress, so with 3 files the reports are (f1, 1, 3),
            // (f2, 2, 3), (f3, 3, 3).
            movedCount++

            val relativePath = sourceFile.relativeTo(sourceDir)
            val targetFile = File(targetDir, relativePath.path)
            // An existing target aborts the whole move, and files moved before it stay moved.
            if (targetFile.exists()) {
                throw IllegalStateException(
                    "Target file already exists: ${targetFile.path}"
                )
            }

            onProgress(sourceFile, movedCount, total)

            targetFile.parentFile?.mkdirs()

            sourceFile.copyTo(targetFile, overwrite = false)
            if (!sourceFile.delete()) {
                throw IllegalStateException(
                    "Failed to delete source file: ${sourceFile.path}"
                )
            }
        }

        currentCoroutineContext().ensureActive()
        // Bottom-up order removes child directories before their parents. delete only removes
        // empty directories, so any directory still holding entries, including sourceDir, is kept.
        sourceDir.walkBottomUp().filter { it.isDirectory }.forEach { it.delete() }
    }

}
