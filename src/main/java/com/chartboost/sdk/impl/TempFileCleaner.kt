/*
 * Deletes a temporary download file if it exists and logs whether the delete succeeded; any
 * exception is caught and logged, so nothing is thrown to the caller.
 */
package com.chartboost.sdk.impl

import java.io.File
import unnamed.CoroutineScope

/**
 * Utility class for cleaning up temporary files.
 */
internal class TempFileCleaner(
    private val tempFile: File
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            if (tempFile.exists()) {
                // The size is read before deletion so the failure log can still report it.
                val fileSize = tempFile.length()
                val deleted = tempFile.delete()
                if (deleted) {
                    Logger2.d("Cleaned up temporary download file: ${tempFile.name}")
                } else {
                    Logger2.e("Temp file delete failed: file=${tempFile.absolutePath}, fileSize=${fileSize}")
                }
            }
        } catch (cleanupException: Exception) {
            Logger2.logException("Temp file cleanup error: file=${tempFile.absolutePath}, errorType=${cleanupException.javaClass.simpleName}", cleanupException)
        }
    }
}
