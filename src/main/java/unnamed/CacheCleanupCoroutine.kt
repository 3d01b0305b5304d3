/*
 * Gets the host's context and passes it to StorageUtils.runWithCleanup, together with an
 * AccountUnlinkCoroutine built from the stored fields and a CleanupCallbackCoroutine that receives
 * the callback holder.
 */
package unnamed

class CacheCleanupCoroutine(
    private val host: ProfileHost,
    private val tag: String,
    private val retries: Int,
    private val payload: String,
    private val config: InstalledModModel,
    private val timeoutMs: Long,
    private val callback: ValueHolder
) : CoroutineScopeMarker {
    override suspend fun run() {
        val context = host.getContext()
        StorageUtils.runWithCleanup(
            context,
            AccountUnlinkCoroutine(host, tag, retries, payload, config, timeoutMs, null),
            CleanupCallbackCoroutine(host, callback, null, 1)
        )
    }
}
