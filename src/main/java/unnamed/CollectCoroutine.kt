/*
 * Runs one of three flow collections for a CardSelectionViewModel as a hand-written suspend state
 * machine, with caseIndex choosing the source: 0 collects cardStore and 1 collects preferences,
 * both through CollectAction, while any other value collects selectedCardState through
 * StateCollectAction. The same caseIndex carries through create, so a coroutine started by invoke
 * runs the branch it was built for. state moves from 0 to 1 just before collect suspends, and a
 * resume at 1 only rethrows.
 */
package unnamed

import kotlin.jvm.functions.Function2

class CollectCoroutine(
    val selection: CardSelectionViewModel,
    val source: ViewModelSource,
    continuation: ig1?,
    val caseIndex: Int
) : lg8(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * 0 means the body has not started; 1 means collect has been called and the coroutine is
     * waiting on it.
     */
    var state: Int = 0

    override fun create(value: Any?, completion: ig1?): ig1 {
        return when (caseIndex) {
            0 -> CollectCoroutine(selection, source, completion, 0)
            1 -> CollectCoroutine(selection, source, completion, 1)
            else -> CollectCoroutine(selection, source, completion, 2)
        }
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        (create(scope as bi1?, completion as ig1?) as CollectCoroutine).invokeSuspend(q49.a)
        // The state-0 branches end by returning the suspended marker, so invoke reports suspension
        // instead of passing the body's value back.
        return ci1.COROUTINE_SUSPENDED
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = ci1.COROUTINE_SUSPENDED
        return when (caseIndex) {
            0 -> {
                when (state) {
                    0 -> {
                        s19.X(result)
                        val flow = selection.cardStore as oa8
                        // Set before collect so that a resume lands in the state-1 branch rather
                        // than starting a second collection.
                        state = 1
                        flow.collect(CollectAction(source, 0), this)
                        suspended
                    }

                    1 -> throw ExceptionUtil.rethrow(result)
                    else -> {
                        IllegalStateHandler.fail("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }

            1 -> {
                when (state) {
                    0 -> {
                        s19.X(result)
                        val flow = selection.preferences as oa8
                        state = 1
                        flow.collect(CollectAction(source, 1), this)
                        suspended
                    }

                    1 -> throw ExceptionUtil.rethrow(result)
                    else -> {
                        IllegalStateHandler.fail("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }

            else -> {
                when (state) {
                    0 -> {
                        s19.X(result)
                        val flow = selection.selectedCardState as oa8
                        val action = StateCollectAction(source, 3)
                        state = 1
                        flow.collect(action, this)
                        suspended
                    }

                    1 -> throw ExceptionUtil.rethrow(result)
                    else -> {
                        IllegalStateHandler.fail("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }
        }
    }
}
