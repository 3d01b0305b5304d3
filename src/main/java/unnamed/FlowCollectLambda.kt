/*
 * Coroutine body chosen by switchIndex: 0 collects the owner's view model events into a
 * StateCollector, and any other index runs a switchIndex-0 instance through
 * AppUtils2.runWithOwner.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class FlowCollectLambda(
    private val owner: LifecycleHost,
    private val switchIndex: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (switchIndex) {
            0 -> {
                val viewModel = owner.viewModel
                viewModel.events.collect(StateCollector(owner, 2))
            }

            else -> AppUtils2.runWithOwner(owner, FlowCollectLambda(owner, 0))
        }
    }
}
