/*
 * Abstracts moving files and managing directories, with every source and target given as an
 * absolute path string; the implementation decides how each operation is carried out.
 */
package ru.valronor.common.core.utils

interface MoveHelper {
    fun moveFiles(sourceDirAbsolutePath: String, targetDirAbsolutePath: String)
    fun moveFile(sourceFileAbsolutePath: String, targetFileAbsolutePath: String)
    fun listFiles(dirAbsolutePath: String): List<String>
    fun isDirectory(sourceAbsolutePath: String): Boolean
    fun mkDirs(dirAbsolutePath: String)
    fun rmDir(dirAbsolutePath: String)
}
