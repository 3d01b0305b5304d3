/*
 * Joins a LazyValue and a coroutine context into one object that is both mutable state and a
 * coroutine scope. Reads and writes of the value go straight to the wrapped state, and the context
 * is returned as stored.
 */
package unnamed;

public final class ContextualStateDelegate implements LazyValue, CoroutineScope {

    public final LazyValue state;

    public final CollectorContext coroutineContext;

    public ContextualStateDelegate(LazyValue state, CollectorContext coroutineContext) {
        this.state = state;
        this.coroutineContext = coroutineContext;
    }

    @Override
    public final CollectorContext getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override
    public final Object getValue() {
        return this.state.getValue();
    }

    @Override
    public final void setValue(Object obj) {
        this.state.setValue(obj);
    }
}
