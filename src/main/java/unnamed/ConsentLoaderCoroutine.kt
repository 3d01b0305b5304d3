/*
 * Runs, as a resumable suspend block, whatever action a ValueHolder currently stores. invoke makes
 * a fresh instance for each call. invokeSuspend casts holder.value to the type its caseIndex
 * expects, starts the action and passes its suspension up, while label records whether that start
 * has happened.
 */
package unnamed

import ads_mobile_sdk.SuspendTask
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Suspend block that runs the action stored in [holder]. Cases 0 and 1 expect a
 * [SuspendAction], the other cases a [SuspendTask]; a missing action completes at once.
 */
class ConsentLoaderCoroutine(
    val holder: ValueHolder,
    completion: Continuation<Any?>?,
    val caseIndex: Int,
) : CoroutineLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * 0 before the action is started, 1 once it has been; any other value reaches the error
     * branch.
     */
    var label = 0

    /**
     * Copies holder and caseIndex into a new instance bound to completion and ignores value.
     * Indexes above 2 all become 3; for example, 7 maps to 3, which takes the same SuspendTask
     * branch.
     */
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        return when (caseIndex) {
            0 -> ConsentLoaderCoroutine(holder, completion, 0)
            1 -> ConsentLoaderCoroutine(holder, completion, 1)
            2 -> ConsentLoaderCoroutine(holder, completion, 2)
            else -> ConsentLoaderCoroutine(holder, completion, 3)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScopeHandle
        val continuation = p2 as Continuation<Any?>
        // Indexes 2 and up skip create and construct the instance directly; either way the call
        // runs on a fresh label.
        return when (caseIndex) {
            0, 1 -> (create(scope, continuation) as ConsentLoaderCoroutine).invokeSuspend(Unit)
            2 -> ConsentLoaderCoroutine(holder, continuation, 2).invokeSuspend(Unit)
            else -> ConsentLoaderCoroutine(holder, continuation, 3).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        return when (caseIndex) {
            0, 1 -> when (label) {
                0 -> {
                    ResultChecks.throwOnFailure(result)
                    // A null value ends the block with Unit and leaves label at 0; a value of
                    // another type makes the cast throw.
                    val vm = holder.value as SuspendAction?
                        ?: return Unit
                    // Set before the call, so a resume after suspension enters case 1.
                    label = 1
                    if (vm.invoke(this) === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
                }
                1 -> {
                    ResultChecks.throwOnFailure(result)
                    Unit
                }
                else -> {
                    ErrorHandler.fail("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            }
            else -> when (label) {
                0 -> {
                    ResultChecks.throwOnFailure(result)
                    val vm = holder.value as SuspendTask?
                        ?: return Unit
                    label = 1
                    if (vm.execute(this) === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
                }
                1 -> {
                    ResultChecks.throwOnFailure(result)
                    Unit
                }
                else -> {
                    ErrorHandler.fail("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            }
        }
    }
}
