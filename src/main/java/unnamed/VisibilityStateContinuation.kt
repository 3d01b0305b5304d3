/*
 * Suspend lambda that runs one bottom-sheet action on SheetVisibilityState, chosen by caseIndex.
 * invoke copies the lambda through create, keeping the store and caseIndex, then runs
 * invokeSuspend. Each action calls a suspending store method with this instance as its
 * continuation. The label field records whether that call has started, so a resume after
 * suspension just returns Unit.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class VisibilityStateContinuation(val visibilityStore: SheetVisibilityState, completion: Continuation<Any?>, val caseIndex: Int) :
    ArityContinuationLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label: Int = 0
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return VisibilityStateContinuation(visibilityStore, completion as Continuation<Any?>, caseIndex)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val bi: Any? = p1
        val ig: Continuation<Any?> = p2 as Continuation<Any?>
        return (create(bi, ig) as VisibilityStateContinuation).invokeSuspend(Unit)
    }

    /**
     * label is set to 1 before call runs, so a resume after COROUTINE_SUSPENDED enters branch 1.
     * Any result other than COROUTINE_SUSPENDED is dropped and Unit is returned.
     */
    private fun resume(o: Any?, call: () -> Any?): Any? {
        when (label) {
            0 -> {
                throwOnFailure(o)
                label = 1
                val result: Any? = call()
                return if (result == COROUTINE_SUSPENDED) {
                    COROUTINE_SUSPENDED
                } else {
                    Unit
                }
            }

            1 -> {
                throwOnFailure(o)
                return Unit
            }

            else -> IllegalStateHandler.throwIllegalStateWithMessage("call to 'resume' before 'invoke' with coroutine")
        }
        return null
    }

    /**
     * If the sheet is not Hidden, show is never called, label stays 0 and Unit is returned at
     * once.
     */
    private fun showIfHidden(o: Any?): Any? {
        if (label == 0) {
            throwOnFailure(o)
            if (visibilityStore.draggableState.currentValueState.value == SheetValue.Hidden) {
                label = 1
                if (visibilityStore.show(this) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            return Unit
        }
        if (label == 1) {
            throwOnFailure(o)
            return Unit
        }
        IllegalStateHandler.throwIllegalStateWithMessage("call to 'resume' before 'invoke' with coroutine")
        return null
    }

    /**
     * In cases 2 and 4, animateTo runs only if confirmValueChange accepts Expanded. If it is
     * rejected, the lambda's if yields Unit, so resume returns Unit without suspending.
     */
    override fun invokeSuspend(p1: Any): Any? {
        val w = SheetValue.Expanded

        // Cases 0, 5 and 9 collapse the sheet; 1, 6 and 8 hide it; 3 shows it; 2 and 4 expand it;
        // 7 shows it only when hidden. Any other value, negative ones included, hides it.
        when (caseIndex) {
            0 -> return resume(p1) { visibilityStore.collapse(this) }
            1 -> return resume(p1) { visibilityStore.hide(this) }
            2 -> return resume(p1) {
                if (visibilityStore.confirmValueChange(w)) {
                    visibilityStore.animateTo(w, visibilityStore.animationSpec, this)
                }
            }

            3 -> return resume(p1) { visibilityStore.show(this) }
            4 -> return resume(p1) {
                if (visibilityStore.confirmValueChange(w)) {
                    visibilityStore.animateTo(w, visibilityStore.animationSpec, this)
                }
            }

            5 -> return resume(p1) { visibilityStore.collapse(this) }
            6 -> return resume(p1) { visibilityStore.hide(this) }
            7 -> return showIfHidden(p1)
            8 -> return resume(p1) { visibilityStore.hide(this) }
            9 -> return resume(p1) { visibilityStore.collapse(this) }
            else -> return resume(p1) { visibilityStore.hide(this) }
        }
    }
}
