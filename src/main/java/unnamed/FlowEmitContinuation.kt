/*
 * Adapts five different suspend bodies, selected by mode, to a single three-argument lambda type.
 * invoke never runs the current instance: it builds a new one of the same mode, puts p1 in
 * receiver and, except in mode 0, p2 in argument, and runs invokeSuspend on it with Unit. Modes 1
 * to 3 call the function held in target with values from argument and emit the result to the
 * EmitCollector in receiver. The fallback mode passes a Throwable to nw.b, awaits handler.c and
 * emits a pn2 event built from an AdLoadError, while mode 0 runs a SuspendBlock with a
 * ScopedCallback. receiver and argument carry values across suspension points and are cleared
 * before the final emit.
 */
package unnamed

import ads_mobile_sdk.bv0
import ads_mobile_sdk.nw
import ads_mobile_sdk.on2
import ads_mobile_sdk.pn2

/**
 * Three-argument suspend lambda whose body is chosen by [mode]; most modes
 * compute a value and emit it to the collector held in [receiver].
 */
class FlowEmitContinuation : CoroutineLambda, ThreeArgFunction {

    /**
     * Resume point: 0 before the first suspending call, 1 after it and 2 after the emit; mode 0
     * ends at 1, and any other value leads to illegalState.
     */
    @JvmField
    var label: Int = 0

    /**
     * Holds p1 from invoke, which is a BlockScope in mode 0 and an EmitCollector in the other
     * modes.
     */
    @JvmField
    var receiver: Any? = null

    /**
     * Modes 0 to 3 each have their own branch; invoke turns any other value into 4, which takes
     * the error branch.
     */
    @JvmField
    val mode: Int

    /**
     * Cast differently per mode: BlockOwner in mode 0, a two-argument function in mode 1,
     * FiveArgSuspendFunction in mode 2, ThreeArgFunction in mode 3 and on2 otherwise.
     */
    @JvmField
    val target: Any?

    @JvmField
    var argument: Any? = null

    /**
     * Mode 0 keeps its block in argument, so invoke copies the block from here rather than taking
     * it from p2.
     */
    constructor(block: SuspendBlock, owner: BlockOwner, completion: CoroutineContinuation) : super(3, completion) {
        mode = 0
        argument = block
        target = owner
    }

    constructor(completion: CoroutineContinuation, function: FiveArgSuspendFunction) : super(3, completion) {
        mode = 2
        target = function
    }

    constructor(target: Any?, completion: CoroutineContinuation, mode: Int) : super(3, completion) {
        this.mode = mode
        this.target = target
    }

    /**
     * p3 must be a CoroutineContinuation or the cast throws; because each call gets a fresh
     * instance, this one's label and fields stay untouched and it can be invoked again.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val mode = this.mode
        val unit = UnitValue.INSTANCE
        val target = this.target
        when (mode) {
            0 -> {
                val completion = p3 as CoroutineContinuation
                // p2 is ignored in this mode; the stored block and owner are handed to the copy
                // instead.
                val lambda = FlowEmitContinuation(argument as SuspendBlock, target as BlockOwner, completion)
                lambda.receiver = p1
                return lambda.invokeSuspend(unit)
            }
            1 -> {
                val completion = p3 as CoroutineContinuation
                val lambda = FlowEmitContinuation(target, completion, 1)
                lambda.receiver = p1
                lambda.argument = p2
                return lambda.invokeSuspend(unit)
            }
            2 -> {
                val completion = p3 as CoroutineContinuation
                val lambda = FlowEmitContinuation(completion, target as FiveArgSuspendFunction)
                lambda.receiver = p1
                lambda.argument = p2
                return lambda.invokeSuspend(unit)
            }
            3 -> {
                val completion = p3 as CoroutineContinuation
                val lambda = FlowEmitContinuation(target, completion, 3)
                lambda.receiver = p1
                lambda.argument = p2
                return lambda.invokeSuspend(unit)
            }
            else -> {
                val completion = p3 as CoroutineContinuation
                // Any mode outside 0 to 3 is stored as 4 in the copy.
                val lambda = FlowEmitContinuation(target, completion, 4)
                lambda.receiver = p1
                lambda.argument = p2
                return lambda.invokeSuspend(unit)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        val mode = this.mode
        var outcome: Any? = UnitValue.INSTANCE
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        val target = this.target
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
                    val scope = receiver as BlockScope
                    val block = argument as SuspendBlock
                    val owner = target as BlockOwner
                    // Bundles owner and scope for the block; the block's own result is dropped,
                    // and Unit is returned unless the block suspends.
                    val callback = ScopedCallback(1, owner, scope)
                    this.label = 1
                    if (block.invoke(callback, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            1 -> {
                val state = this.label
                val collector: EmitCollector
                val value: Any?
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            ResultUtils.throwOnFailure(result)
                            return outcome
                        }
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Resumed after the function suspended: result holds the function's value,
                    // which is emitted below.
                    collector = receiver as EmitCollector
                    ResultUtils.throwOnFailure(result)
                    value = result
                } else {
                    ResultUtils.throwOnFailure(result)
                    collector = receiver as EmitCollector
                    val input = argument
                    val function = target as Function2<Any?, Any?, Any?>
                    // Stored again so the collector is still reachable when the function resumes
                    // this lambda.
                    receiver = collector
                    this.label = 1
                    value = function.invoke(input, this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                // Cleared once the collector is in a local, since nothing after the emit needs it.
                receiver = null
                this.label = 2
                // If emit does not suspend, the lambda finishes with Unit; otherwise a later
                // resume at state 2 only checks the result.
                if (collector.emit(value, this) !== suspended) {
                    return outcome
                }
                outcome = suspended
                return outcome
            }
            2 -> {
                val state = this.label
                val collector: EmitCollector
                val value: Any?
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            ResultUtils.throwOnFailure(result)
                            return outcome
                        }
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    collector = receiver as EmitCollector
                    ResultUtils.throwOnFailure(result)
                    value = result
                } else {
                    ResultUtils.throwOnFailure(result)
                    collector = receiver as EmitCollector
                    // argument must be an array of at least five values, or the indexing throws;
                    // any extra entries are ignored.
                    val values = argument as Array<Any?>
                    val function = target as FiveArgSuspendFunction
                    val first = values[0]
                    val second = values[1]
                    val third = values[2]
                    val fourth = values[3]
                    val fifth = values[4]
                    receiver = collector
                    this.label = 1
                    value = function.invoke(first, second, third, fourth, fifth, this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                receiver = null
                this.label = 2
                if (collector.emit(value, this) !== suspended) {
                    return outcome
                }
                outcome = suspended
                return outcome
            }
            3 -> {
                val state = this.label
                val collector: EmitCollector
                val value: Any?
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            ResultUtils.throwOnFailure(result)
                            return outcome
                        }
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    collector = receiver as EmitCollector
                    ResultUtils.throwOnFailure(result)
                    value = result
                } else {
                    ResultUtils.throwOnFailure(result)
                    collector = receiver as EmitCollector
                    // Only the first two entries are used, and an array shorter than two throws.
                    val values = argument as Array<Any?>
                    val function = target as ThreeArgFunction
                    val first = values[0]
                    val second = values[1]
                    receiver = collector
                    this.label = 1
                    // The two values plus this continuation fill the function's three parameters.
                    value = function.invoke(first, second, this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                receiver = null
                this.label = 2
                if (collector.emit(value, this) !== suspended) {
                    return outcome
                }
                outcome = suspended
                return outcome
            }
            else -> {
                // The cast runs on every entry, including a resume at state 2.
                val handler = target as on2
                val state = this.label
                val error: Throwable
                val collector: EmitCollector
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            ResultUtils.throwOnFailure(result)
                            return outcome
                        }
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume, the error and the collector come back from the fields saved
                    // before handler.c was called.
                    error = argument as Throwable
                    collector = receiver as EmitCollector
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    collector = receiver as EmitCollector
                    error = argument as Throwable
                    // The error reaches nw.b together with a fixed message before the handler is
                    // called.
                    nw.b("Ad failed to load", error)
                    receiver = collector
                    // Kept in argument so the error survives a suspension inside handler.c and can
                    // still be wrapped afterwards.
                    argument = error
                    this.label = 1
                    if (handler.c(this) === suspended) {
                        return suspended
                    }
                }
                // Wrap the failure into a load-error event for the collector.
                val failure = bv0(0, 6, null, error)
                // The code comes from the failure's d field through AdErrorCodes.toCode, and the
                // message from AdErrorMessages.describe applied to the whole failure; the third
                // field is null.
                val details = AdLoadError(AdErrorCodes.toCode(failure.d), AdErrorMessages.describe(failure), null)
                val event = pn2(details)
                // Both fields are cleared before the emit, so the lambda no longer holds the
                // collector or the error while the emit is pending.
                receiver = null
                argument = null
                this.label = 2
                if (collector.emit(event, this) !== suspended) {
                    return outcome
                }
                outcome = suspended
                return outcome
            }
        }
    }
}
