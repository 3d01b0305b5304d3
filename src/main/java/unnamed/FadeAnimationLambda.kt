/*
 * Drives an AnimatableValue from a restartable suspend lambda: invoke builds a fresh copy through
 * create and runs its invokeSuspend, which keeps its resume point in label. Mode 0 makes a single
 * animateTo call towards 0f. Every other mode chains two spring legs, first to 0.82f and then to
 * 1f, and the second leg starts only after the first has finished.
 */
package unnamed

/**
 * Suspend lambda that animates [animatable]: mode 0 snaps it towards 0,
 * other modes run a two-step spring animation ending at 1.
 */
class FadeAnimationLambda : CoroutineLambda, Function2<Any?, Any?, Any?> {

    /**
     * Resume point of the state machine: 0 before the first animateTo, 1 after it, and 2 after the
     * second leg in non-zero modes; any other value reaches the illegalState branch.
     */
    @JvmField
    var label: Int = 0

    /**
     * Only 0 is told apart, and create turns any other value into 1, so copies carry either 0 or
     * 1.
     */
    @JvmField
    val mode: Int

    @JvmField
    val animatable: AnimatableValue

    constructor(animatable: AnimatableValue, completion: CoroutineContinuation, mode: Int) : super(2, completion) {
        this.mode = mode
        this.animatable = animatable
    }

    /**
     * The value argument is ignored; the copy starts at label 0 and is given the same animatable
     * reference as this instance.
     */
    override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        val mode = this.mode
        val animatable = this.animatable
        when (mode) {
            0 -> return FadeAnimationLambda(animatable, completion, 0)
            else -> return FadeAnimationLambda(animatable, completion, 1)
        }
    }

    /**
     * p2 must be a CoroutineContinuation or the cast throws; both branches do the same thing.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val mode = this.mode
        val unit = UnitValue.INSTANCE
        val completion = p2 as CoroutineContinuation
        when (mode) {
            0 -> return (create(p1, completion) as FadeAnimationLambda).invokeSuspend(unit)
            else -> return (create(p1, completion) as FadeAnimationLambda).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val mode = this.mode
        var outcome: Any? = UnitValue.INSTANCE
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        when (mode) {
            0 -> {
                val state = this.label
                if (state != 0) {
                    if (state == 1) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val targetValue = 0.0f
                    // Set before the call so that, if animateTo suspends, the resume enters the
                    // state 1 branch, which only checks the result and then returns Unit.
                    this.label = 1
                    if (AnimatableValue.animateTo(this.animatable, targetValue, null, null, this, 14) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                val state = this.label
                val animatable = this.animatable
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            ResultUtils.throwOnFailure(result)
                            return outcome
                        }
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Resumed after the first leg: control falls through to start the second leg
                    // below.
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val targetValue = 0.82f
                    val spec = AnimationSpecs.spring(0.0f, 900.0f, null, 5)
                    this.label = 1
                    if (AnimatableValue.animateTo(animatable, targetValue, spec, null, this, 12) === suspended) {
                        return suspended
                    }
                }
                // Reached both when the first leg finished without suspending and after resuming
                // from it.
                val targetValue = 1.0f
                val spec = AnimationSpecs.spring(0.4f, 500.0f, null, 4)
                this.label = 2
                // A non-suspended return means both legs are done, and Unit is returned at once.
                if (AnimatableValue.animateTo(animatable, targetValue, spec, null, this, 12) !== suspended) {
                    return outcome
                }
                outcome = suspended
                return outcome
            }
        }
    }
}
