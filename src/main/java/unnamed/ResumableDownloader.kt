/*
 * Downloads a URL into a local file, resuming from the bytes already on disk when the server
 * answers with partial content, and reports progress about once per second. download() opens a
 * connection offset by the current file size and handles a 416 answer by finishing or restarting
 * from zero. It then derives the total size and streams chunks, appending or overwriting. It ends
 * by calling onComplete or onError, rethrows cancellation, and closes the streams and connection
 * on every path.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.yield
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.util.concurrent.CancellationException

class ResumableDownloader(
    private val targetFile: File,
    private val connector: ModConnector,
    private val url: String,
    private val progressListener: ModPageLambda,
    private val onComplete: () -> Unit,
    private val onError: (Throwable) -> Unit
) {
    /**
     * Read from disk on each access, so it reflects the current file size; 0 when the file does
     * not exist.
     */
    private val initialLength: Long get() = if (targetFile.exists()) targetFile.length() else 0L
    private var totalLength: Long = 0
    private var downloadedBytes: Long = 0
    private var lastReportedBytes: Long = downloadedBytes
    private var lastReportTime = 0L

    private var responseCode = 0
    private var isPartial = false

    suspend fun download() {
        var connection: HttpURLConnection? = null
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null
        try {
            // Local copy shadows the property so a restart can reset it to 0 without reading the
            // file again.
            var initialLength = initialLength
            connection = connector.openConnection(url, initialLength)
            responseCode = connection.responseCode
            if (responseCode == 416) {
                val existing = connection.getHeaderField("Content-Range")
                val contentRangeHeader = existing?.substringAfter("/")?.toLongOrNull()
                // A missing total, or a total equal to the local size, counts as already finished.
                if (contentRangeHeader == null || contentRangeHeader == initialLength) {
                    // File already complete
                    progressListener(initialLength, initialLength, 0L)
                    onComplete()
                    return
                } else {
                    // Corrupt or unexpected, restart download
                    connection.disconnect()
                    // Stale bytes are removed before fetching again from offset 0.
                    targetFile.delete()
                    connection = connector.openConnection(url, 0L)
                    responseCode = connection.responseCode
                    initialLength = 0L
                }
            }
            if (responseCode != HttpURLConnection.HTTP_OK &&
                responseCode != HttpURLConnection.HTTP_PARTIAL
            ) {
                throw Exception("HTTP error code: $responseCode, downloaded $initialLength")
            }

            // A 200 after a nonzero offset means the server sent the whole body, so the file is
            // overwritten from zero; a 206 at offset 0 is also treated as a full download.
            isPartial = responseCode == HttpURLConnection.HTTP_PARTIAL && initialLength > 0L

            if (!isPartial) {
                downloadedBytes = 0
            } else {
                downloadedBytes = initialLength
            }
            lastReportedBytes = downloadedBytes
            // Content-Range "bytes 500-999/1000" gives 1000; if it cannot be parsed, 500 plus the
            // remaining content length is used.
            totalLength = if (isPartial) {
                val contentRange = connection.getHeaderField("Content-Range")
                val total = contentRange?.substringAfter("/")?.toLongOrNull()
                total ?: (downloadedBytes + connection.contentLengthLong)
            } else {
                connection.contentLengthLong
            }

            // contentLengthLong is -1 when unknown, so responses without a size fail here.
            if (totalLength <= 0) throw Exception("Failed to determine file size")
            lastReportTime = System.currentTimeMillis()
            inputStream = connection.inputStream
            // Appends only when resuming; otherwise the existing file is truncated.
            outputStream = FileOutputStream(targetFile, isPartial)
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            var bytesRead = 0

            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                // Lets cancellation take effect before each chunk is written
                yield()
                outputStream.write(buffer, 0, bytesRead)
                downloadedBytes += bytesRead
                val now = System.currentTimeMillis()
                val elapsed = now - lastReportTime
                // Progress is throttled to at most one report per second of elapsed time.
                if (elapsed > 1000) {
                    val bytesSinceLast = downloadedBytes - lastReportedBytes
                    // elapsed is over 1000 ms, so the division never divides by zero; 2500 ms
                    // and 5000 bytes gives 5000 * 1000 / 2500 = 2000 bytes per second.
                    val bytesPerSecond = bytesSinceLast * 1000 / elapsed
                    progressListener(
                        totalLength,
                        downloadedBytes,
                        bytesPerSecond
                    )
                    lastReportedBytes = downloadedBytes
                    lastReportTime = now
                }
            }
            // Flushed before onComplete so the caller sees all written bytes.
            outputStream.flush()
            onComplete()
        } catch (error: Exception) {
            // Cancellation is rethrown so the coroutine stops, and onError is not called.
            if (error is CancellationException) {
                Log.e("ModFileRepository", "CancellationException at ${System.currentTimeMillis()} with cause = ${error.cause}")
                throw error
            }

            onError(error)
        } finally {
            inputStream?.close()
            outputStream?.close()
            connection?.disconnect()
        }
    }
}
