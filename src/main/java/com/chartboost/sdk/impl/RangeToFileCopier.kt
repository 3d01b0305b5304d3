/*
 * Appends the inclusive byte range startByte..endByte from a response body onto the end of a file,
 * in 8 KB chunks. The ByteCounter reports progress and also decides when to stop: the copy ends
 * once bytesWritten reaches the range length.
 */
package com.chartboost.sdk.impl

import java.io.File
import java.io.FileOutputStream
import unnamed.ByteCounter
import unnamed.ContentBody
import unnamed.CoroutineScope
import unnamed.ensureActive

/**
 * Utility class for handling range-based streaming file copy operations.
 * Appends at most the range's length of bytes from the body to the file.
 */
internal class RangeToFileCopier(
    private val responseBody: ContentBody,
    private val outputFile: File,
    private val endByte: Long,
    private val startByte: Long,
    private val progressTracker: ByteCounter
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        responseBody.byteStream().use { inputStream ->
            FileOutputStream(outputFile, true).use { outputStream ->
                val buffer = ByteArray(8192)
                var bytesRead: Int
                // Inclusive length: startByte 0 and endByte 99 give 100 bytes.
                val bytesToDownload = endByte - startByte + 1

                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    // Throws if the scope was cancelled; the use blocks still close both streams.
                    scope.coroutineContext.ensureActive()

                    // Trims the last chunk so the total never passes the range length: with 96
                    // counted, an 8-byte read writes only 4, reaching 100.
                    val bytesToWrite = if (progressTracker.bytesWritten + bytesRead > bytesToDownload) {
                        val remaining = bytesToDownload - progressTracker.bytesWritten
                        remaining.toInt()
                    } else {
                        bytesRead
                    }

                    if (bytesToWrite > 0) {
                        outputStream.write(buffer, 0, bytesToWrite)
                        progressTracker.bytesWritten += bytesToWrite

                        if (progressTracker.bytesWritten >= bytesToDownload) {
                            break
                        }
                    } else {
                        // A count already at or past the range length leaves nothing to write.
                        break
                    }
                }
                outputStream.flush()
            }
        }
    }
}
