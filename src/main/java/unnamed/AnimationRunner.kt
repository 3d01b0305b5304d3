package unnamed

import kotlinx.coroutines.coroutineScope

/** Runs the animation block for the given values inside its own coroutine scope. */
fun animationRunner(
    first: Any?,
    second: Any?,
    mapper: ResultMapper,
    state: AnimationState,
    value: Float,
): suspend () -> Unit = {
    coroutineScope(animationScopeBlock(first, second, mapper, state, value))
}
