package unnamed

/**
 * Выполняет block в ReceiverScope, созданном из state и контекста текущего scope.
 */
internal suspend fun CoroutineScope.scopedBlockLambda(
    state: MutableBooleanState,
    block: suspend (ReceiverScope) -> Unit
) {
    // The scope reuses this coroutine's context, so block is cancelled together with it.
    val effectScope = ReceiverScope(state, coroutineContext)
    block(effectScope)
}
