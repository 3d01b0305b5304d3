/*
 * Resolves a key to a file through the cache manager, then downloads it on the IO dispatcher;
 * refresh reruns that same load.
 */
package unnamed

import kotlinx.coroutines.withContext
import java.io.File

internal class CachedFileLoader(private val cacheManager: MediaFileCacheManager, private val key: String) {
    suspend fun loadFile(): File? {
        val fileForUrl = cacheManager.getFileForUrl(this.key) ?: return null
        return withContext(cacheManager.dispatchers.io()) {
            cacheManager.downloadFile(fileForUrl)
        }
    }
    suspend fun refresh(): File? {
        return withContext(cacheManager.dispatchers.io()) {
            loadFile()
        }
    }
}
