/*
 * Maps a value in one of two ways chosen by kind. Kind 0 wraps an Event in a TaggedEvent with a
 * fresh id and the delegate. Any other kind divides a number by one million and passes the result
 * to the delegate.
 */
package unnamed;

public final class ChainedMapper implements CoroutineScopeMarker {
    public final CoroutineScopeMarker delegate;
    public final int kind;

    public ChainedMapper(int i, CoroutineScopeMarker coroutineScopeMarker) {
        this.kind = i;
        this.delegate = coroutineScopeMarker;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Event event = (Event) obj;
                long nextId;
                // The lock makes the read and the increment one step, so concurrent callers never
                // get the same id.
                synchronized (CounterHolder.LOCK) {
                    nextId = CounterHolder.nextId;
                    CounterHolder.nextId++;
                }
                TaggedEvent wrappedEvent = new TaggedEvent(nextId, event, delegate);

                return wrappedEvent;
            default:
                long longValue = ((Number) obj).longValue();
                // Integer division truncates, so 2,500,000 becomes 2.
                return delegate.invoke(Long.valueOf(longValue / 1000000));
        }
    }
}
