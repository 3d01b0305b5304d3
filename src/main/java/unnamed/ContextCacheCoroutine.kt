/*
 * Hands the context and a pair of tasks built on one shared config to StorageUtils.run, with kind
 * choosing the pair.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope

class ContextCacheCoroutine(
    private val context: Context,
    private val config: CacheConfig,
    // Selects which pair of tasks is handed to StorageUtils.run
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Any kind other than 0 falls through to the CacheLoadTask pair.
        when (kind) {
            0 -> StorageUtils.run(context, CoroutineTask(config, null, 25), CacheConfigTask(config, null, 0))
            else -> StorageUtils.run(context, CacheLoadTask(config, null, 9), CacheConfigTask(config, null, 1))
        }
    }
}
