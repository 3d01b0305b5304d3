/*
 * Turns a subscriber count into sharing commands for a SharingConfig: a count above zero emits
 * START, while zero or less waits stopTimeout, then, if replayExpiration is positive, emits STOP
 * and waits replayExpiration before emitting STOP_AND_RESET_REPLAY_CACHE. Each invoke builds a
 * fresh instance holding the collector and count, and state records which suspension to resume
 * from. collector is written before each suspension so the resumed body can read it back.
 */
package unnamed

class WhileSubscribedCoroutine(val config: SharingConfig, continuation: ig1?) : lg8(3, continuation), q43 {
    var collector: pu2? = null
    var state: Int = 0
    var subscriptionCount: Int = 0

    override fun invoke(collector: Any?, count: Any?, continuation: Any?): Any? {
        val flowCollector = collector as pu2?
        val value = (count as Number).toInt()
        val completion = continuation as ig1?
        val coroutine = WhileSubscribedCoroutine(config, completion)
        coroutine.collector = flowCollector
        coroutine.subscriptionCount = value
        return coroutine.invokeSuspend(q49.a)
    }

    override fun invokeSuspend(arg: Any?): Any? {
        val cfg = config
        val replayExpiration = cfg.replayExpiration
        val suspended = ci1.COROUTINE_SUSPENDED
        val downstream: pu2
        // The step at which work continues after the last finished suspension
        var step: Int
        if (state != 0) {
            when (state) {
                1 -> {
                    s19.X(arg)
                    return q49.a
                }

                // States 2 to 4 each resume after one suspension and set step so the code below
                // continues with the following stage.
                2 -> {
                    downstream = collector!!
                    s19.X(arg)
                    step = 2
                }

                3 -> {
                    downstream = collector!!
                    s19.X(arg)
                    step = 3
                }

                4 -> {
                    downstream = collector!!
                    s19.X(arg)
                    step = 4
                }

                5 -> {
                    s19.X(arg)
                    return q49.a
                }

                else -> {
                    IllegalStateHandler.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
        } else {
            s19.X(arg)
            downstream = collector!!
            if (subscriptionCount > 0) {
                state = 1
                // After START the body ends; state 1 only lets a resume return q49.a.
                if (downstream.emit(l18.START, this) == suspended) return suspended
                return q49.a
            }
            val stopTimeout = cfg.stopTimeout
            collector = downstream
            state = 2
            if (LaunchUtils.delay(stopTimeout, this) == suspended) return suspended
            step = 2
        }
        if (step == 2) {
            // Example: replayExpiration 0 skips both STOP and the second delay, so after
            // stopTimeout only STOP_AND_RESET_REPLAY_CACHE is emitted.
            if (replayExpiration <= 0L) {
                step = 4
            } else {
                collector = downstream
                state = 3
                if (downstream.emit(l18.STOP, this) == suspended) return suspended
                step = 3
            }
        }
        if (step == 3) {
            collector = downstream
            state = 4
            if (LaunchUtils.delay(replayExpiration, this) == suspended) return suspended
        }
        // Cleared before the last emit, since no later step reads it.
        collector = null
        state = 5
        if (downstream.emit(l18.STOP_AND_RESET_REPLAY_CACHE, this) == suspended) return suspended
        return q49.a
    }
}
