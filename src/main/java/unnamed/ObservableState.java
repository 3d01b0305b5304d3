/*
 * State object whose convert calls run through a supplied transform and whose mutate calls run
 * inside a new coroutine scope. Three boolean snapshot states track the active, in-progress and
 * finished flags, all starting false, and isActive reads the first one.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ObservableState implements StateMutator {

    public final CoroutineScopeMarker transform;

    public final CallbackDispatcher callbacks;

    public final ScopeRegistry scopes;

    public final LazyValue active;

    public final LazyValue inProgress;

    public final LazyValue finished;

    public ObservableState(CoroutineScopeMarker transform) {
        this.transform = transform;
        // The dispatcher receives this object before the remaining fields are assigned, so it must
        // not read them during construction.
        this.callbacks = new CallbackDispatcher(this);
        this.scopes = new ScopeRegistry();
        Boolean bool = Boolean.FALSE;
        this.active = androidx.compose.runtime.d.j(bool);
        this.inProgress = androidx.compose.runtime.d.j(bool);
        this.finished = androidx.compose.runtime.d.j(bool);
    }

    @Override
    public final boolean isActive() {
        return ((Boolean) ((StateValue) this.active).getValue()).booleanValue();
    }

    @Override
    public final Object mutate(MutatePriority mutatePriority, Function2 function2, Continuation2 continuation2) {
        // The priority and block are wrapped in a CollectorBlock and run through coroutineScope.
        // If that call suspends, the suspension marker is passed back to the caller; otherwise
        // Unit is returned.
        Object coroutineScope = CoroutineBuilders.coroutineScope(new CollectorBlock(this, mutatePriority, function2, null, 19), continuation2);
        return coroutineScope == CoroutineSingletons.COROUTINE_SUSPENDED ? coroutineScope : Unit.INSTANCE;
    }

    @Override
    public final float convert(float value) {
        // The float is boxed, transformed, and the Number result unboxed; for example, a doubling
        // transform turns 3.0 into 6.0.
        return ((Number) this.transform.invoke(Float.valueOf(value))).floatValue();
    }
}
