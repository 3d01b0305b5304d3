/*
 * A coroutine body that handles the action reported as mute (mode 0) or unmute (any other mode) on
 * an object looked up by key in a registry. The value found must be a MutableInstance. A missing
 * key or a wrong type is reported through the registry, and then nothing else happens. The change
 * itself is posted to the main thread as a MuteRunnable carrying target and the mode, so the
 * coroutine finishes before it runs.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class MuteToggle extends SuspendLambda implements Function2 {
    public final int mode;
    public final ActionRegistry registry;
    public final String key;
    public final Integer target;

    /**
     * Arity 2 matches Function2, which takes a scope plus a continuation. mode selects the branch
     * in every method.
     */
    public MuteToggle(ActionRegistry owner, String key, Continuation continuation, Integer target, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.registry = owner;
        this.key = key;
        this.target = target;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Copies the captured fields into a new instance bound to the given continuation. The
        // value argument is ignored, and any mode other than 0 becomes 1.
        switch (mode) {
            case 0:
                return new MuteToggle(registry, key, continuation, target, 0);
            default:
                return new MuteToggle(registry, key, continuation, target, 1);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invocation runs a fresh copy from create, not this instance. The result of
        // invokeSuspend is discarded and Unit is returned.
        switch (mode) {
            case 0:
                ((MuteToggle) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((MuteToggle) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (mode) {
            case 0: {
                // Rethrows if the resume value is a failure, before any lookup.
                ResultKt.throwOnFailure(result);

                Object existing = registry.get(key);
                if (existing == null) {
                    ActionRegistry.reportMissing(registry, "mute", key);
                    return Unit.INSTANCE;
                }
                // The type check follows the null check, so a missing key and a wrong type are
                // reported separately with the action name.
                if (!MutableInstance.class.isInstance(existing)) {
                    ActionRegistry.reportWrongType(registry, "mute", key, "Mutable");
                    return Unit.INSTANCE;
                }

                if (MutableInstance.class.isInstance(existing)) {
                    // Posting defers the change to the main thread, with target passed through
                    // unchanged.
                    MainThread.post(new MuteRunnable(existing, target, 0));
                }
                return Unit.INSTANCE;
            }
            default: {
                // Mirrors mode 0, with the unmute label and runnable mode 1.
                ResultKt.throwOnFailure(result);

                Object existing = registry.get(key);
                if (existing == null) {
                    ActionRegistry.reportMissing(registry, "unmute", key);
                    return Unit.INSTANCE;
                }
                if (!MutableInstance.class.isInstance(existing)) {
                    ActionRegistry.reportWrongType(registry, "unmute", key, "Mutable");
                    return Unit.INSTANCE;
                }

                if (MutableInstance.class.isInstance(existing)) {
                    MainThread.post(new MuteRunnable(existing, target, 1));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
