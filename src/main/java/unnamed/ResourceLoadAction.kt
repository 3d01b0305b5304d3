/*
 * Suspend function object that, when invoked in a coroutine scope, asks the repository to load
 * from both resource sources.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ResourceLoadAction(
    val repository: AsyncSource,
    val firstSource: ResourceSource,
    val secondSource: ResourceSource,
    val variant: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.load(firstSource, secondSource)
    }
}
