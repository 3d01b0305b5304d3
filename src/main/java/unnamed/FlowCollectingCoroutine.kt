/*
 * Collects the owner's uiState flow through a FlowHandler, wrapped in AppUtils2.repeatOnLifecycle.
 */
package unnamed

internal suspend fun flowCollectingCoroutine(owner: FlowHolder) {
    owner.uiState().flow.collect(FlowHandler(owner, 14))
}

internal suspend fun flowRepeatingCoroutine(owner: FlowHolder) {
    AppUtils2.repeatOnLifecycle(owner) { flowCollectingCoroutine(owner) }
}
