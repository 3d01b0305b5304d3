/*
 * Runs a suspend lambda that awaits source.send with itself as the continuation, in two variants
 * chosen by variant that behave alike. create builds a fresh instance for each invocation, keeping
 * variant 0 and mapping any other value to 1, and invoke runs that copy's invokeSuspend with Unit.
 * label tracks progress: 0 starts the send, 1 means resumed after it, and any other value fails.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.functions.Function2

class SuspendVariantAction(
    val source: RemoteSource,
    completion: Continuation<Any?>?,
    val variant: Int,
) : ArityContinuationLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        return when (variant) {
            0 -> SuspendVariantAction(source, completion, 0)
            else -> SuspendVariantAction(source, completion, 1)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? {
        return when (variant) {
            0 -> (create(scope, completion as Continuation<Any?>) as SuspendVariantAction).invokeSuspend(Unit)
            else -> (create(scope, completion as Continuation<Any?>) as SuspendVariantAction).invokeSuspend(Unit)
        }
    }

    /**
     * Returns COROUTINE_SUSPENDED when send suspends; the later resume re-enters with label 1,
     * rethrows any failure carried in value and returns Unit.
     */
    override fun invokeSuspend(value: Any?): Any? {
        var result: Any? = Unit
        return when (variant) {
            0 -> {
                if (label != 0) {
                    if (label == 1) {
                        ResultKt.throwOnFailure(value)
                    } else {
                        IllegalStateHandler.fail("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultKt.throwOnFailure(value)
                    label = 1
                    // label is set to 1 before send so a resume after suspension takes the label-1
                    // branch.
                    if (source.send(this) === COROUTINE_SUSPENDED) {
                        result = COROUTINE_SUSPENDED
                    }
                }
                result
            }
            else -> {
                if (label != 0) {
                    if (label == 1) {
                        ResultKt.throwOnFailure(value)
                    } else {
                        IllegalStateHandler.fail("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultKt.throwOnFailure(value)
                    label = 1
                    if (source.send(this) === COROUTINE_SUSPENDED) {
                        result = COROUTINE_SUSPENDED
                    }
                }
                result
            }
        }
    }
}
