/*
 * Packs several flow-collector behaviours into one class: mode picks the branch of emit, and the
 * untyped fields target, scope and transform are cast to whatever that branch needs, so a field of
 * the wrong type throws ClassCastException on the first emit. The secondary constructors fix modes
 * 8 and 2; other modes come through the primary constructor. Modes 0 and 2 keep state between
 * emits in a ValueHolder held as target, and mode 3 keeps it in a FlagHolder.
 */
package unnamed

import android.content.Context
import ru.valronor.R

class MultiModeFlowCollector(
    val target: Any?,
    val scope: Any?,
    val transform: Any?,
    val mode: Int,
) : FlowCollector<Any?> {

    /**
     * Mode 8: the context becomes target, a scope is built from it, and the downstream is wrapped
     * in a CollectorDelegate.
     */
    constructor(
        downstream: FlowCollector<Any?>,
        context: CollectorContext,
    ) : this(
        target = context,
        scope = CollectorScopeFactory.create(context),
        transform = CollectorDelegate(downstream, null, 28),
        mode = 8,
    )

    /**
     * Mode 2: holder stores the last key, factory supplies keySelector, and downstream receives
     * the values that pass.
     */
    constructor(
        factory: CollectorFactory,
        holder: ValueHolder,
        downstream: FlowCollector<Any?>,
    ) : this(target = holder, scope = factory, transform = downstream, mode = 2)

    override suspend fun emit(value: Any?) {
        when (mode) {
            // Latest value wins: each new value cancels the job launched for the previous value
            // and waits for it to finish before a block is launched for the new one.
            0 -> {

                val jobHolder = target as ValueHolder

                (jobHolder.value as CollectJob?)?.let { prevJob ->
                    prevJob.cancel(CollectorEvent())
                    prevJob.join()
                }
                val coroutineScope = scope as CoroutineScope
                val block = CollectorBlock(
                    transform as Function2<Any?, Any?, Any?>,
                    value,
                    coroutineScope,
                    null,
                    2,
                )
                // UNDISPATCHED runs the block at once in the current thread until its first
                // suspension, and the job is stored so the next emit can cancel it.
                jobHolder.value =
                    LaunchUtils.launch(coroutineScope, start = CoroutineStart.UNDISPATCHED, block = block)

                return
            }

            1 -> {
                val enabled = value as Boolean
                val executionState = scope as ExecutionState
                val key = target as ContextualStateDelegate
                val value =
                    if (enabled) (transform as LazyValue).value.invoke(
                        executionState.state.snapshot(),
                        executionState.stateValue.value
                    ) else false;
                key.setValue(value)
                return
            }

            2 -> {
                val holder = target as ValueHolder
                val factory = scope as CollectorFactory
                val key = factory.keySelector(value)
                holder.value.let {
                    // UNSET marks that no key has been seen yet, so the first value always passes;
                    // for keys a, a, b only the first and third values go downstream.
                    if (it === StateMarker.UNSET || it != key) {
                        holder.value = key
                        val downstream = transform as FlowCollector<Any?>
                        downstream.emit(value)
                    }
                }
                return
            }

            3 -> {
                val flag = target as FlagHolder

                // Once a value has failed the predicate, every later value is forwarded without
                // calling it again.
                if (flag.passed) {
                    val downstream = scope as FlowCollector<Any?>
                    downstream.emit(value)
                    return
                }

                val predicate = transform as suspend (Any?) -> Boolean
                val matches = predicate.invoke(value)
                // Values that match are dropped; with predicate x < 3 and input 1, 2, 5, 1 the
                // output is 5, 1.
                if (!matches) {
                    val invalid = target as FlagHolder
                    invalid.passed = true
                    val downstream = scope as FlowCollector<Any?>
                    downstream.emit(value)
                }
                return;
            }

            4 -> {
                val downstream = target as FlowCollector<Any?>
                val set = value as Set<*>
                val source = scope as DispatchSource
                val config = transform as ConfigHolder
                // Each incoming value triggers a fresh resolve of source with config, and that
                // result is emitted instead of the value.
                val result = Composables.resolve(source, true, config)
                downstream.emit(result)
                return
            }

            5 -> {
                val event = value as ProfileEvent
                // Each event variant runs one action: a link taken from a string resource, or the
                // BrushSpec held in scope or in transform.
                when (event) {
                    EditProfileEvent -> {
                        val context = target as Context
                        FlowUtils.openLink(context, context.getString(R.string.editProfileLink))
                    }

                    SecondaryEvent -> {
                        val action = scope as BrushSpec
                        action.invoke()
                    }

                    TertiaryEvent -> {
                        val action = transform as BrushSpec
                        action.invoke()
                    }
                }
                return
            }

            6 -> {
                val event = value as PolicyEvent
                when (event) {
                    is PolicyLinkEvent -> {
                        val opener = target as UrlOpener
                        opener.open(event.url, event.title)
                    }

                    PrivacyPolicyEvent -> {
                        val context = scope as Context
                        FlowUtils.openLink(context, context.getString(R.string.privacyPolicy))
                    }

                    OtherPolicyEvent -> {
                        val action = transform as BrushSpec
                        action.invoke()
                    }
                }
                return
            }

            7 -> {
                val event = value as LinkEvent
                // Link events go to the UrlOpener in target, and the two fixed events invoke the
                // BrushSpec in scope or in transform.
                when (event) {
                    is LinkOpenEvent -> {
                        val opener = target as UrlOpener
                        opener.open(event.url, event.title)
                    }

                    FirstLinkEvent -> {
                        val action = scope as BrushSpec
                        action.invoke()
                    }

                    SecondLinkEvent -> {
                        val action = transform as BrushSpec
                        action.invoke()
                    }
                }
                return
            }

            8 -> {
                CollectorHelper.emitWithContext(
                    target as CollectorContext,
                    value,
                    scope,
                    transform as CollectorDelegate
                )
                return
            }

            else -> {
                // Any mode not handled above wraps each item, together with the list in scope and
                // the transform, into a ListItemState and emits it to target.
                val downstream = target as FlowCollector<Any?>
                val item = value as ItemHolder
                val state = ListItemState(
                    scope as List<Any>,
                    transform as ListTransform,
                    item
                )
                downstream.emit(state)
            }
        }
    }

}
