/*
 * Hands one input value to the owner's collector from inside a coroutine. variant sets the form
 * sent: variants 0 and 1 wrap it in ValueWrapper, 2 sends it unchanged and any other wraps it in
 * TimedWrapper. invoke makes a fresh instance through create and starts it. When owner has no
 * collector, the run ends with Unit and sends nothing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

class SourceLoaderCoroutine(
    @JvmField val owner: SourceOwner,
    @JvmField val input: TimedValue<*>,
    completion: Continuation<*>?,
    @JvmField val variant: Int,
) : SuspendLambda(2, completion as Continuation<Any?>?),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Resume point; it starts at 0 in every instance create returns.
     */
    @JvmField
    var label = 0

    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (variant) {
        0 -> SourceLoaderCoroutine(owner, input, completion, 0)
        1 -> SourceLoaderCoroutine(owner, input, completion, 1)
        2 -> SourceLoaderCoroutine(owner, input, completion, 2)
        else -> SourceLoaderCoroutine(owner, input, completion, 3)
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // label 0 starts the call, label 1 resumes after the collector suspended.
        when (label) {
            0 -> {
                result.getOrThrow()
                val collector = owner.collector
                // The collector is read once per run, so a collector set after this check is not
                // used.
                if (collector != null) {
                    val value = wrap()
                    label = 1
                    if (collector.collect(value, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
            }
            1 -> result.getOrThrow()
            else -> {
                IllegalStateHandler.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }

    /**
     * Wrapping happens at send time, so every run wraps the same input again.
     */
    private fun wrap(): Any = when (variant) {
        0, 1 -> ValueWrapper(input)
        2 -> input
        else -> TimedWrapper(input)
    }

    /**
     * Every variant takes the same path, returning COROUTINE_SUSPENDED if the collector suspends
     * and Unit otherwise.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? = when (variant) {
        0 -> (create(scope, continuation) as SourceLoaderCoroutine).invokeSuspend(Result.success(Unit))
        1 -> (create(scope, continuation) as SourceLoaderCoroutine).invokeSuspend(Result.success(Unit))
        2 -> (create(scope, continuation) as SourceLoaderCoroutine).invokeSuspend(Result.success(Unit))
        else -> (create(scope, continuation) as SourceLoaderCoroutine).invokeSuspend(Result.success(Unit))
    }
}
