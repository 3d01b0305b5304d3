/*
 * Extracts a zip or 7z archive into a directory, choosing the format by file extension and
 * reporting (bytes written, total bytes, files done, total files) after each entry. unpack
 * dispatches to unpackZip or unpack7z. Both pass every entry name through resolveEntryFile before
 * writing and create parent folders with ensureDirectory. Cancellation is checked between buffer
 * writes, so a cancelled job stops mid-file and leaves partial output on disk. unzipArchive maps
 * the callback onto StateFlows for a progress fraction and a status text.
 */
package ru.valronor.common.core.utils

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Collections
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry
import org.apache.commons.compress.archivers.sevenz.SevenZFile
import org.apache.commons.compress.archivers.zip.ZipFile

class UnpackHelper(
    private val outputDir: File,
    private val archive: File
) {
    // Rejects entries whose path would resolve outside the output directory.
    private fun resolveEntryFile(name: String): File {
        val canonicalOutputDir = outputDir.canonicalFile
        // Canonical form resolves ".." and links. With outputDir /data/out, the name ../x gives
        // /data/x, which fails the prefix check; adding the separator also keeps /data/outer from
        // matching /data/out.
        val entryFile = File(outputDir, name).canonicalFile

        if (entryFile != canonicalOutputDir &&
            !entryFile.path.startsWith(canonicalOutputDir.path + File.separator)
        ) {
            throw IllegalArgumentException("Archive entry is outside of target dir: $name")
        }

        return entryFile
    }

    private suspend fun unpackZip(onProgress: (Long, Long, Int, Int) -> Unit) {
        ZipFile(archive, "UTF-8").use { zipFile ->
            val entries = Collections.list(zipFile.entries)
            var totalSize = 0L
            var unpackedSize = 0L
            var unpackedFiles = 0

            // Unknown sizes (negative) count as zero. totalFiles includes directory entries here,
            // unlike the 7z path, which counts only files.
            entries.forEach { totalSize += it.size.coerceAtLeast(0) }
            val totalFiles = entries.size

            val buffer = ByteArray(2048)
            entries.forEach { entry ->
                currentCoroutineContext().ensureActive()

                val entryFile = resolveEntryFile(entry.name)

                if (entry.isDirectory) {
                    ensureDirectory(entryFile)
                } else {
                    entryFile.parentFile?.let { ensureDirectory(it) }
                    zipFile.getInputStream(entry).use { input ->
                        FileOutputStream(entryFile).use { output ->
                            while (true) {
                                val read = input.read(buffer)
                                if (read == -1) break
                                // The check sits after a successful read, so a cancel between
                                // chunks aborts before the next write.
                                currentCoroutineContext().ensureActive()
                                output.write(buffer, 0, read)
                                unpackedSize += read
                            }
                        }
                    }
                }

                unpackedFiles += 1
                // Fires for directory entries too, with unpackedSize unchanged.
                onProgress(unpackedSize, totalSize, unpackedFiles, totalFiles)
            }
        }
    }

    private suspend fun unpack7z(onProgress: (Long, Long, Int, Int) -> Unit) {
        val fileEntries = mutableListOf<SevenZArchiveEntry>()
        var totalSize = 0L

        SevenZFile(archive).use { sevenZFile ->
            // First pass collects the file entries and total size for progress reporting.
            var entry = sevenZFile.nextEntry
            while (entry != null) {
                currentCoroutineContext().ensureActive()
                if (!entry.isDirectory) {
                    fileEntries += entry
                    totalSize += entry.size.coerceAtLeast(0)
                }
                entry = sevenZFile.nextEntry
            }

            // A second instance restarts from the first entry. The list from the first pass only
            // feeds the totals, because entry data is streamed in archive order.
            SevenZFile(archive).use { extractFile ->
                var unpackedSize = 0L
                var unpackedFiles = 0
                val totalFiles = fileEntries.size
                val buffer = ByteArray(DEFAULT_BUFFER_SIZE)

                var extractEntry = extractFile.nextEntry
                while (extractEntry != null) {
                    // Directory entries are skipped, so only folders that hold a file are ever
                    // created.
                    if (!extractEntry.isDirectory) {
                        val entryFile = resolveEntryFile(extractEntry.name)
                        entryFile.parentFile?.let { ensureDirectory(it) }

                        FileOutputStream(entryFile).use { output ->
                            while (true) {
                                val read = extractFile.read(buffer)
                                // SevenZFile.read returns -1 at the end of the current entry's
                                // data, which ends this file.
                                if (read <= 0) break
                                currentCoroutineContext().ensureActive()
                                output.write(buffer, 0, read)
                                unpackedSize += read
                            }
                        }

                        unpackedFiles += 1
                        onProgress(unpackedSize, totalSize, unpackedFiles, totalFiles)
                    }
                    extractEntry = extractFile.nextEntry
                }
            }
        }
    }

    suspend fun unpack(onProgress: (Long, Long, Int, Int) -> Unit) {
        // Lowercasing accepts names like A.ZIP. Any other extension throws
        // IllegalArgumentException, which unzipArchive does not catch.
        when (val extension = archive.extension.lowercase()) {
            "zip" -> unpackZip(onProgress)
            "7z" -> unpack7z(onProgress)
            else -> throw IllegalArgumentException("Unsupported archive format: $extension")
        }
    }

    companion object {
        private fun ensureDirectory(directory: File) {
            if (!directory.exists() && !directory.mkdirs()) {
                throw IOException("Cannot create directory: ${directory.path}")
            }
        }
    }
}

/**
 * Unpacks [archivePath] into [outputDirPath], reporting the share of bytes written (0 to 1) to
 * [progress] and "files written / files" to [status]. Returns false when the archive can't be
 * read; other failures are thrown to the caller.
 */
suspend fun unzipArchive(
    archivePath: String,
    outputDirPath: String,
    progress: MutableStateFlow<Float>,
    status: MutableStateFlow<String>
): Boolean {
    return try {
        UnpackHelper(File(outputDirPath), File(archivePath)).unpack { unpackedSize, totalSize, unpackedFiles, totalFiles ->
            progress.value = if (totalSize > 0) unpackedSize.toFloat() / totalSize else unpackedFiles.toFloat() / totalFiles
            status.value = "$unpackedFiles / $totalFiles"
        }
        true
    } catch (e: IOException) {
        false
    }
}
