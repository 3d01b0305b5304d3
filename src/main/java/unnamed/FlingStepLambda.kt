/*
 * Runs one fling step as a suspend lambda with three parameters. invoke builds a fresh instance
 * bound to the given FlingScope. invokeSuspend wraps that scope in a ScopedScroller, calls the
 * owner's resolvedFlingBehavior.fling with the stored velocity, and stores the Float result in
 * target.
 */
package unnamed

class FlingStepLambda(
    val owner: CardSelectionOwner,
    val target: DeferredValue,
    val velocity: Float,
    ig: Continuation<*>?,
) : SuspendLambda(3, ig), CoroutineScopeOwner {
    var label: Int = 0

    // Holds the fling scope before the call and the target while suspended
    var scope: Any? = null

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Each call works on its own instance, so label and scope start fresh.
        val bh1 = FlingStepLambda(owner, target, velocity, p3 as Continuation<*>?)
        bh1.scope = p1 as FlingScope
        return bh1.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        val holder: DeferredValue
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(outcome)
                val o = owner
                val value = ScopedScroller(0, o, scope as FlingScope)
                // A null resolvedFlingBehavior throws through Objects2.throwUninitialized before
                // any fling starts.
                val ut = o.resolvedFlingBehavior
                if (ut == null) {
                    Objects2.throwUninitialized("resolvedFlingBehavior")
                    throw NullPointerException()
                }
                holder = target
                // scope is reused to hold target across the suspension, because the scroller
                // already holds the FlingScope.
                scope = holder
                label = 1
                outcome = ut.fling(value, velocity, this)
                val resume = CoroutineSingletons.COROUTINE_SUSPENDED
                if (outcome === resume) return resume
            }
            1 -> {
                holder = scope as DeferredValue
                ResultKt.throwOnFailure(outcome)
            }
            else -> {
                CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        holder.value = (outcome as Number).toFloat()
        return Unit
    }
}
