/*
 * Dispatches each emitted value to one of fifteen branches chosen by the integer kind, with
 * context and collector cast to whatever types that branch needs. Some kinds act directly on UI or
 * state objects: scroll index tracking, interaction sets, press counting, ads, commands and offset
 * animation. Others wrap a downstream FlowCollector as drop-first, take-while, first-match,
 * error-recording, mapping or filtering steps. The suspending kinds keep their progress in a
 * per-kind continuation object whose label says where to resume, so emit is re-entered with that
 * object after a suspension. A cast that does not fit the chosen kind fails with
 * ClassCastException.
 */
package unnamed

import android.app.Activity
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.rewarded.RewardedAd
import ru.valronor.app.MainActivity

/**
 * Flow collector whose behaviour is picked by [kind]; [context] and [collector]
 * hold the objects that the selected behaviour works on.
 */
class ContinuationBridge(
    val kind: Int,
    val context: Any?,
    val collector: Any?,
) : FlowCollector {
    /**
     * Returns Unit when a value is handled and COROUTINE_SUSPENDED when a downstream call
     * suspended. It returns null only after CoroutineErrors.fail or
     * WhenErrors.noWhenBranchMatched.
     */
    @Suppress("UNCHECKED_CAST")
    override fun emit(value: Any?, continuation: Continuation<*>): Any? {
        // Sentinel compared by identity against downstream results to detect suspension.
        val resume = CoroutineSingletons.COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                val snapshot = value as LayoutSnapshot
                val maxIndex = context as Ticker
                // lastOrNull yields null for an empty snapshot, and then neither ticker changes.
                val item = ListUtils.lastOrNull(snapshot.items) as LayoutItem?
                if (item != null) {
                    val index = item.index
                    // The first ticker only ever grows: with current 7 and an item index of 5 it
                    // stays at 7, while an index of 9 raises it to 9.
                    if (index > maxIndex.current()) maxIndex.update(index)
                    (collector as Ticker).update(snapshot.count)
                }
                return Unit
            }
            // Forwards each value to the FlowCollector in context. Any failure is written into the
            // ValueHolder in collector before it is rethrown, both when the downstream call throws
            // directly and when it fails after a suspension.
            1 -> {
                val cont = continuation as? CatchingEmitContinuation
                // A continuation of this branch's own type with its sign bit set is one being
                // resumed: the bit is cleared and its saved label and fields are reused. Any other
                // continuation gets a fresh state object that wraps it as the caller.
                val state = if (cont != null && (cont.label and Int.MIN_VALUE) != 0) {
                    cont.label -= Int.MIN_VALUE
                    cont
                } else {
                    CatchingEmitContinuation(this, continuation)
                }
                val result = state.result
                when (state.label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val outcome: Any?
                        try {
                            val downstream = context as FlowCollector
                            // The bridge is stored so the resumed path, which runs from the state
                            // object rather than a new call, can still reach the same collector.
                            state.bridge = this
                            // The label is set before the call so that a suspended downstream
                            // resumes into branch 1.
                            state.label = 1
                            outcome = downstream.emit(value, state)
                        } catch (e: Throwable) {
                            // Remember the failure before passing it on
                            (collector as ValueHolder).value = e
                            throw e
                        }
                        if (outcome === resume) return resume
                        return Unit
                    }
                    // Resumed after the downstream emit suspended. A failure carried in result is
                    // recorded through the saved bridge.
                    1 -> {
                        val bridge = state.bridge
                        try {
                            ResultKt.throwOnFailure(result)
                            return Unit
                        } catch (e: Throwable) {
                            (bridge.collector as ValueHolder).value = e
                            throw e
                        }
                    }
                    else -> {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            // Skips values while counter.count is below 1, raising it by one each time, then
            // forwards every later value to the FlowCollector in collector. With count 0, the
            // first value only raises it to 1, and the second value is the first one forwarded.
            2 -> {
                val cont = continuation as? DropEmitContinuation
                val state = if (cont != null && (cont.label and Int.MIN_VALUE) != 0) {
                    cont.label -= Int.MIN_VALUE
                    cont
                } else {
                    DropEmitContinuation(this, continuation)
                }
                val result = state.result
                when (state.label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val counter = context as AppConfig
                        val count = counter.count
                        if (count >= 1) {
                            val downstream = collector as FlowCollector
                            state.label = 1
                            if (downstream.emit(value, state) === resume) {
                                return resume
                            }
                        } else {
                            // The first value is skipped
                            counter.count = count + 1
                        }
                    }
                    // Resumed after the downstream emit suspended, so only a failure remains to be
                    // surfaced.
                    1 -> ResultKt.throwOnFailure(result)
                    else -> {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // Calls the CountSignal predicate in context for each value and forwards the values it
            // accepts to the FlowCollector in collector. The first rejected value throws
            // FlowAbortedException carrying this bridge.
            3 -> {
                val cont = continuation as? TakeWhileContinuation
                val state = if (cont != null && (cont.label and Int.MIN_VALUE) != 0) {
                    cont.label -= Int.MIN_VALUE
                    cont
                } else {
                    TakeWhileContinuation(this, continuation)
                }
                var result = state.result
                var item = value
                val bridge: ContinuationBridge
                var emitted = false
                when (state.label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val predicate = context as CountSignal
                        state.bridge = this
                        // The value is saved because a suspended predicate call resumes through
                        // the state object, and item is then restored from pendingValue.
                        state.pendingValue = value
                        state.label = 1
                        result = predicate.invoke(value, state)
                        if (result === resume) return resume
                        bridge = this
                    }
                    1 -> {
                        item = state.pendingValue
                        bridge = state.bridge
                        ResultKt.throwOnFailure(result)
                    }
                    // Label 2 means the downstream emit already ran, so the resume only marks the
                    // value as emitted and skips both the predicate test and the abort.
                    2 -> {
                        bridge = state.bridge
                        ResultKt.throwOnFailure(result)
                        emitted = true
                    }
                    else -> {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Here result holds the predicate's Boolean, whether it came back directly or
                // through a resume.
                if (!emitted && result as Boolean) {
                    val downstream = bridge.collector as FlowCollector
                    state.bridge = bridge
                    // The pending value is cleared before the downstream call, since label 2 never
                    // reads it.
                    state.pendingValue = null
                    state.label = 2
                    if (downstream.emit(item, state) === resume) {
                        return resume
                    }
                    emitted = true
                }
                // A rejected value ends the collection
                if (!emitted) throw FlowAbortedException(bridge)
                return Unit
            }
            // Works like kind 3 but with a Function2 predicate, and values it rejects are simply
            // dropped. The first accepted value is written into the ValueHolder in collector
            // before FlowAbortedException ends the collection.
            4 -> {
                val cont = continuation as? FirstMatchContinuation
                val state = if (cont != null && (cont.label and Int.MIN_VALUE) != 0) {
                    cont.label -= Int.MIN_VALUE
                    cont
                } else {
                    FirstMatchContinuation(this, continuation)
                }
                var result = state.result
                var item = value
                val bridge: ContinuationBridge
                when (state.label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val predicate = context as Function2<Any?, Any?, Any?>
                        state.bridge = this
                        state.pendingValue = value
                        state.label = 1
                        result = predicate.invoke(value, state)
                        if (result === resume) return resume
                        bridge = this
                    }
                    1 -> {
                        item = state.pendingValue
                        bridge = state.bridge
                        ResultKt.throwOnFailure(result)
                    }
                    else -> {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (result as Boolean) {
                    // Keep the matching value and stop collecting
                    (bridge.collector as ValueHolder).value = item
                    throw FlowAbortedException(bridge)
                }
                return Unit
            }
            // Keeps a list of entered interactions in context and removes one when an
            // ExitInteraction names it as start. node.active is flipped only when the list's
            // emptiness changes, so onActiveChanged runs once per transition.
            5 -> {
                val interaction = value as Interaction
                val active = context as ArrayList<Any?>
                if (interaction is EnterInteraction) {
                    active.add(interaction)
                } else if (interaction is ExitInteraction) {
                    // ArrayList.remove matches by equals and drops at most the first match. An
                    // exit whose start is not in the list changes nothing.
                    active.remove(interaction.start)
                }
                val hasActive = !active.isEmpty()
                val node = collector as ActiveStateNode
                if (hasActive != node.active) {
                    node.active = hasActive
                    node.onActiveChanged()
                }
                return Unit
            }
            // Adds begin, enter and press interactions to the list in context and removes the
            // start of end, exit, release and cancel interactions. It then recomputes a bit set
            // from everything still in the list.
            6 -> {
                val interaction = value as Interaction
                val node = collector as IndicationNode
                val interactions = context as InteractionList
                // Interaction types outside these groups leave the list unchanged but still lead
                // to the recompute below.
                if (interaction !is BeginInteraction && interaction !is EnterInteraction && interaction !is PressInteraction) {
                    if (interaction is EndInteraction) {
                        interactions.remove(interaction.start)
                    } else if (interaction is ExitInteraction) {
                        interactions.remove(interaction.start)
                    } else if (interaction is ReleaseInteraction) {
                        interactions.remove(interaction.start)
                    } else if (interaction is CancelInteraction) {
                        interactions.remove(interaction.start)
                    }
                } else {
                    interactions.add(interaction)
                }
                val items = interactions.content
                val size = interactions.size
                // Enter sets bit 1, begin sets bit 2 and press sets bit 4. An active enter plus an
                // active press gives 5, and an empty list gives 0.
                var flags = 0
                // Only the first size entries of content are read, not its whole length.
                for (index in 0 until size) {
                    val current = items[index] as Interaction
                    if (current is BeginInteraction) {
                        flags = flags or 2
                    } else if (current is EnterInteraction) {
                        flags = flags or 1
                    } else if (current is PressInteraction) {
                        flags = flags or 4
                    }
                }
                node.flagState.update(flags)
                return Unit
            }
            // For a Boolean value, requests orientation 2 on the ad activity and launches a
            // ViewModelTask on the AdViewModel in collector. On true it then tries to show an ad.
            7 -> {
                val booleanValue = value as Boolean
                val ads = context as AdController
                ads.activity.setRequestedOrientation(2)
                val viewModel: BaseViewModel = collector as AdViewModel
                viewModel.launchTask(ViewModelTask(viewModel, null, 23))
                // The rewarded ad takes priority. The interstitial is tried only when no rewarded
                // ad is held and the activity is a MainActivity.
                if (booleanValue) {
                    val activity: Activity = ads.activity
                    val rewardedAd: RewardedAd? = ads.rewardedAd
                    if (rewardedAd != null) {
                        rewardedAd.setAdEventListener(RewardedAdListener(ads))
                        rewardedAd.show(activity)
                    } else {
                        var mainActivity: MainActivity? = null
                        if (activity is MainActivity) {
                            mainActivity = activity
                        }
                        if (mainActivity != null) {
                            val interstitialAd: InterstitialAd? = ads.interstitialAd
                            if (interstitialAd != null) {
                                // The event is logged whenever an interstitial ad is held, but
                                // showing it also requires interstitialState to be non-null.
                                Analytics.logEvent("interstitial", "shown")
                                if (ads.interstitialState != null) {
                                    interstitialAd.show(mainActivity)
                                }
                            }
                        }
                    }
                }
                return Unit
            }
            // Message commands go to the MessagePresenter in context with false as the second
            // argument. Pair commands invoke the callback in collector with their two parts.
            8 -> {
                val command = value as UiCommand
                if (command is MessageCommand) {
                    (context as MessagePresenter).show(command.message, false)
                } else {
                    if (command !is PairCommand) {
                        // Any other command type ends here after WhenErrors.noWhenBranchMatched.
                        WhenErrors.noWhenBranchMatched()
                        return null
                    }
                    val callback = collector as Function2<Any?, Any?, Any?>
                    callback.invoke(command.first, command.second)
                }
                return Unit
            }
            // Launches an animation to the target in the Scope held by collector only when the
            // current and target packed values are both specified and the floats in their low 32
            // bits differ. Otherwise it snaps the animatable to the target, which may suspend.
            9 -> {
                val target = (value as PackedOffset).packed
                val animatable = context as OffsetAnimatable
                // 9205357640488583168L is the packed value with both halves unspecified
                if (((animatable.currentValue() as PackedOffset).packed and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    (target and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    Float.fromBits(((animatable.currentValue() as PackedOffset).packed and 0xffffffffL).toInt()) !=
                    Float.fromBits((0xffffffffL and target).toInt())
                ) {
                    Launcher.launch(collector as Scope, null, null, AnimateToTask(animatable, target, null, 3), 3)
                } else {
                    val outcome = animatable.snapTo(continuation, PackedOffset(target))
                    if (outcome === resume) return outcome
                }
                return Unit
            }
            // Delegates to emitStart with the value converted to an Int.
            10 -> return emitStart((value as Number).toInt(), continuation)
            // Counts presses in counter.count, adding one on a press and subtracting one on a
            // release or cancel. The node is pressed while the count is above 0, so press, press,
            // release leaves 1 and the node stays pressed.
            11 -> {
                val interaction = value as Interaction
                val counter = context as AppConfig
                if (interaction is PressInteraction) {
                    counter.count++
                } else if (interaction is ReleaseInteraction) {
                    counter.count--
                } else if (interaction is CancelInteraction) {
                    counter.count--
                }
                val pressed = counter.count > 0
                val node = collector as PressStateNode
                if (node.pressed != pressed) {
                    node.pressed = pressed
                    // Invalidation happens only when the pressed flag actually changes.
                    Nodes.invalidate(node)
                }
                return Unit
            }
            // Hands the payload and the UpdateTarget in collector to the StateUpdater in context.
            12 -> {
                val payload = value as Payload
                (context as StateUpdater).update(collector as UpdateTarget, payload)
                return Unit
            }
            // Wraps each InputEvent with the list in collector as an EventWithContext and forwards
            // it to the FlowCollector in context.
            13 -> {
                val cont = continuation as? MappedEmitContinuation
                val state = if (cont != null && (cont.label and Int.MIN_VALUE) != 0) {
                    cont.label -= Int.MIN_VALUE
                    cont
                } else {
                    MappedEmitContinuation(this, continuation)
                }
                val result = state.result
                when (state.label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val downstream = context as FlowCollector
                        val event = value as InputEvent
                        val list = collector as List<*>
                        val mapped = EventWithContext(list, event)
                        state.label = 1
                        if (downstream.emit(mapped, state) === resume) {
                            return resume
                        }
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            else -> {
                val cont = continuation as? FilteredEmitContinuation
                val state = if (cont != null && (cont.label and Int.MIN_VALUE) != 0) {
                    cont.label -= Int.MIN_VALUE
                    cont
                } else {
                    FilteredEmitContinuation(this, continuation)
                }
                val result = state.result
                when (state.label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val downstream = context as FlowCollector
                        val event = value as InputEvent
                        // Serves every kind not matched above: only events whose type is 2 are
                        // forwarded, and other events return Unit without emitting.
                        if (event.type == 2) {
                            state.label = 1
                            if (downstream.emit(value, state) === resume) {
                                return resume
                            }
                        }
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
        }
    }

    /** Emits [FlowStart.START] once, on the first positive [count]. */
    fun emitStart(count: Int, continuation: Continuation<*>): Any? {
        val cont = continuation as? EmitStartContinuation
        val state = if (cont != null && (cont.label and Int.MIN_VALUE) != 0) {
            cont.label -= Int.MIN_VALUE
            cont
        } else {
            EmitStartContinuation(this, continuation)
        }
        val result = state.result
        // Label 1 is the resume after the downstream emit suspended, and nothing is left to do but
        // surface a failure.
        if (state.label != 0) {
            if (state.label == 1) {
                ResultKt.throwOnFailure(result)
                return Unit
            }
            CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        ResultKt.throwOnFailure(result)
        // Zero or negative counts are ignored.
        if (count > 0) {
            val flag = context as FlagHolder
            if (!flag.started) {
                // started is set before emitting, so a later positive count never emits again,
                // even if this emit suspends or throws.
                flag.started = true
                val downstream = collector as FlowCollector
                state.label = 1
                val outcome = downstream.emit(FlowStart.START, state)
                val resume = CoroutineSingletons.COROUTINE_SUSPENDED
                if (outcome === resume) {
                    return resume
                }
            }
        }
        return Unit
    }
}
