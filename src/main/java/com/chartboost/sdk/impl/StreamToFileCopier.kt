/*
 * Copies a response body's whole stream into a file in 8 KB chunks, replacing the file's earlier
 * contents because the stream is not opened in append mode. Each chunk's size is added to the
 * shared ByteCounter.
 */
package com.chartboost.sdk.impl

import java.io.File
import java.io.FileOutputStream
import unnamed.ByteCounter
import unnamed.ContentBody
import unnamed.CoroutineScope
import unnamed.ensureActive

/**
 * Utility class for handling streaming file copy operations.
 */
internal class StreamToFileCopier(
    private val responseBody: ContentBody,
    private val outputFile: File,
    private val progressTracker: ByteCounter
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        responseBody.byteStream().use { inputStream ->
            FileOutputStream(outputFile).use { outputStream ->
                val buffer = ByteArray(8192)
                var bytesRead: Int

                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    // Throws if the scope was cancelled; the use blocks still close both streams.
                    scope.coroutineContext.ensureActive()

                    outputStream.write(buffer, 0, bytesRead)
                    progressTracker.bytesWritten += bytesRead
                }
                outputStream.flush()
            }
        }
    }
}
