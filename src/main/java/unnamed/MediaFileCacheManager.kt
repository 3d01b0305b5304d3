/*
 * Manages a file cache under cacheDir, naming each file by a base-36 MD5 of its URL and grouping
 * listeners by file path under a plain lock. Entry processing and config changes run on the IO
 * dispatcher, with the shared mutex passed to MutexBlock for config changes. awaitDownload turns a
 * finished DownloadTask into a Result, which fails when the task failed or its file is missing.
 */
package unnamed

import java.io.File
import java.math.BigInteger
import java.security.MessageDigest
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

/**
 * Keeps downloaded media files in [cacheDir] under names derived from the MD5 of their URL
 * and tracks the listeners registered for each cached file.
 */
public class MediaFileCacheManager (

    /** Where this manager actually writes files. */
    public val cacheDir: File,

    public val httpClient: AccountRepository,

    public val fileStore: ScopeHandle,

    private val dispatchers: DispatcherProvider,

    private val logger: DebugLogger,

) {
    internal val lazyCache by lazy(CacheCreator(this, 2))

    internal val lazyIndex by lazy(CacheCreator(this, 0))

    /**
     * Volatile, so a config written on one thread is seen by readers on other threads.
     */
    @Volatile
    internal var cache: CacheConfig = DEFAULT_CONFIG

    internal val mutex = Mutex()
    private val lock = Any()
    /**
     * Holds insertion-ordered listener sets per path and is touched only inside synchronized(lock)
     * in addListener.
     */
    private val pendingByPath = LinkedHashMap<String, MutableSet<Any>>()

    internal suspend fun processEntriesInternal(entries: List<*>): Result<*> {
        return withContext(dispatchers.io(), CacheTask(2, null, entries, this, false)) as Result<*>
    }

    public suspend fun awaitDownload(
        task: DownloadTask,
        onDownloaded: (suspend (DownloadedFile) -> Unit)?
    ): Result<File> {
        val key = task.key
        val result = task.deferred.await()
        if (result.isFailure) {
            // The fallback covers a failure that carries no exception.
            val error = result.exceptionOrNull() ?: Exception("Unknown error while download $key")
            return Result.failure(error)
        }
        val downloaded = result.getOrNull()
        // Success alone is not enough: a null value or a file that is no longer on disk also
        // fails.
        if (downloaded == null || !downloaded.file.exists()) {
            return Result.failure(Exception("Download task ($key) completed, but file not found"))
        }
        // The callback runs before success is returned, so any exception it throws reaches the
        // caller instead of a Result.
        if (onDownloaded != null) {
            onDownloaded(downloaded)
        }
        return Result.success(downloaded.file)
    }

    internal suspend fun applyConfig(config: CacheConfig) {
        withContext(dispatchers.io(), MutexBlock(mutex, ApplyConfigBlock(config, this, null), null, 14))
    }

    public suspend fun processEntries(entries: List<*>): Result<*> {
        return withContext(dispatchers.io(), CacheTask(this, entries, null, 0)) as Result<*>
    }

    public fun getFileForUrl(url: String): File? {
        val bytes = url.toByteArray(Charsets.UTF_8)
        // If MD5 is unavailable, runCatching yields null and the method returns null.
        val md5 = runCatching {
            val digest = MessageDigest.getInstance("MD5")
            digest.update(bytes)
            digest.digest()
        }.getOrNull()
        // BigInteger reads the digest as signed, so abs() removes a possible minus sign; for
        // example, a first byte of 0x80 or higher gives a negative value. Leading zero bits drop
        // out, so the name length varies.
        val hex = md5?.let { BigInteger(it).abs().toString(36) }
        return hex?.let { File(cacheDir, it) }
    }

    public fun addListener(file: File, listener: Any): Unit {
        logger.log(TAG, EventBlock(10, file, listener))
        // getOrPut creates the set on a path's first listener, and adding the same listener again
        // changes nothing.
        synchronized(lock) { pendingByPath.getOrPut(file.getPath()) { LinkedHashSet() }.add(listener) }
        val self = this
        logger.log(TAG, CacheCreator(self, 1))
    }

    public companion object {

        /** Default cache configuration. */
        private val DEFAULT_CONFIG: CacheConfig = CacheConfig(
            flags = CacheFlags(true, true, true, 5),
            pending = Bounds(10.seconds, 10.minutes),
            policy = AnimatedValueHolder(
                disk = RatioPair(
                    primary = Ratio(500, 0.8),
                    secondary = Ratio(5L * 1024 * 1024, 0.4),
                ),
                groups = listOf(
                    SizeRule(
                        minSizeMB = 0.1, maxSizeMB = 0.0, fraction = 1.0,
                        minAge = Ratio(3.days.inWholeMilliseconds, 1.0), maxAge = Ratio(0L, 0.0),
                        minCount = Ratio(0L, 0.0), maxCount = Ratio(0L, 0.0),
                    ),
                ),
            ),
        )

        public const val TAG: String = "MediaFileCacheManager"
    }
}
