/*
 * Downloads a file in parallel, with one coroutine per chunk on the IO dispatcher, and suspends
 * until every chunk has finished. Chunk 0 reuses a connection that is already open, and each other
 * chunk opens its own ranged request through the engine. All coroutines share the destination file
 * and the progress file, and each passes its chunk index to the engine's downloadChunk.
 */
package com.startapp.sdk.ads.video.downloader.impl

import com.startapp.sdk.internal.DownloadChunk
import com.startapp.sdk.internal.ProgressFile
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class DownloadEngineDownloadParallelClosure3(
    private val chunks: List<DownloadChunk>,
    private val chunk0Connection: HttpURLConnection,
    private val engine: DownloadEngine,
    private val url: URL,
    private val destFile: File,
    private val progressFileForDownload: ProgressFile,
    private val progressFlushBytes: Int,
) : suspend (CoroutineScope) -> List<Unit> {

    override suspend fun invoke(scope: CoroutineScope): List<Unit> {
        // mapIndexed supplies the list position as the chunk index, so index 0 picks the
        // connection that is already open.
        val jobs = chunks.mapIndexed { index, chunk ->
            scope.async(Dispatchers.IO) {
                // The first chunk reuses the connection that is already open.
                val connection = if (index == 0) {
                    chunk0Connection
                } else {
                    // chunk.end is exclusive, so the inclusive range end is end - 1. A chunk from
                    // 0 to 1000 asks for bytes 0 to 999.
                    engine.openConnection(
                        url = url,
                        rangeStart = chunk.start,
                        rangeEndInclusive = chunk.end - 1
                    )
                }
                engine.downloadChunk(
                    destFile = destFile,
                    chunk = chunk,
                    connection = connection,
                    progressFileForDownload = progressFileForDownload,
                    index = index,
                    progressFlushBytes = progressFlushBytes
                )
            }
        }

        // awaitAll fails as soon as any chunk's download fails. With no chunks, it returns an
        // empty list at once.
        return jobs.awaitAll()
    }
}
