package ru.valronor.common.core.utils

/**
 * File operations that run as the Shizuku shell, which may write into other apps' folders.
 */
object FileUtilsShizuku {
    private fun quote(path: String): String = "'" + path.replace("'", "'\\''") + "'"

    /**
     * Copies the contents of [sourceAbsolutePath] into [targetAbsolutePath], merging with what is
     * there. Returns false when Shizuku can't do it (not running, no permission, or a shell error).
     */
    fun copyFolder(sourceAbsolutePath: String, targetAbsolutePath: String): Boolean {
        return try {
            ShizukuUtils.execute("mkdir -p ${quote(targetAbsolutePath)} && cp -rf ${quote(sourceAbsolutePath)}/. ${quote(targetAbsolutePath)}")
            true
        } catch (e: Exception) {
            false
        }
    }
}
