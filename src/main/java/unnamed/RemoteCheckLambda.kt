/*
 * Computes a score for a non-blank query at the given coordinates and stores in resultState
 * whether it exceeds 0.5. A null or blank query, or a null score, stores null.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope

internal class RemoteCheckLambda(
    private val query: String?,
    private val context: Context,
    private val latitude: Float,
    private val longitude: Float,
    private val resultState: MutableBooleanState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val currentQuery = query?.takeIf { it.isNotBlank() }
        if (currentQuery == null) {
            resultState.value = null
            return
        }
        val score = CoroutineBuilders.computeScore(
            context,
            currentQuery,
            latitude,
            longitude,
        )
        // A score of exactly 0.5 gives false.
        resultState.value = score?.let { it.toDouble() > 0.5 }
    }
}
