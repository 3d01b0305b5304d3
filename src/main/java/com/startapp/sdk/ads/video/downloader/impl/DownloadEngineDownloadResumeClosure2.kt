/*
 * Resumes a download by fetching only the bytes that are still missing from each incomplete chunk.
 * It uses one coroutine per chunk on the IO dispatcher and then waits for all of them. Every
 * request carries the etag saved in the progress file, and each chunk keeps the index it was
 * paired with.
 */
package com.startapp.sdk.ads.video.downloader.impl

import com.startapp.sdk.internal.DownloadChunk
import com.startapp.sdk.internal.ProgressFile
import com.startapp.sdk.internal.ResumeChunk
import java.io.File
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class DownloadEngineDownloadResumeClosure2(
    private val incompleteIndexed: List<Pair<Int, ResumeChunk>>,
    private val engine: DownloadEngine,
    private val url: URL,
    private val progressFile: ProgressFile,
    private val destFile: File,
    private val progressFlushBytes: Int,
) : suspend (CoroutineScope) -> List<Unit> {

    override suspend fun invoke(scope: CoroutineScope): List<Unit> {
        // Each pair's own index is passed on, not the position in this list, so chunks keep their
        // numbering even when finished ones are absent.
        val jobs = incompleteIndexed.map { (index, resumeChunk) ->
            scope.async(Dispatchers.IO) {
                // Continue right after the bytes already written for this chunk.
                val connection = engine.openConnection(
                    url = url,
                    rangeStart = resumeChunk.start.toLong() + resumeChunk.downloaded,
                    rangeEndInclusive = resumeChunk.end.toLong() - 1,
                    ifRangeEtag = progressFile.etag
                )
                // The chunk keeps its earlier downloaded count. For example, a chunk from 1000 to
                // 2000 with 300 bytes downloaded requests bytes 1300 to 1999.
                val chunk = DownloadChunk(
                    start = resumeChunk.start,
                    end = resumeChunk.end,
                    downloaded = resumeChunk.downloaded
                )
                // Every coroutine writes to the same destFile and progressFile, each under its own
                // index.
                engine.downloadChunk(
                    destFile = destFile,
                    chunk = chunk,
                    connection = connection,
                    progressFileForDownload = progressFile,
                    index = index,
                    progressFlushBytes = progressFlushBytes
                )
            }
        }
        // awaitAll fails as soon as any resumed chunk fails. With no incomplete chunks, it returns
        // an empty list.
        return jobs.awaitAll()
    }
}
