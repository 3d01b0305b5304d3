/*
 * Combines a coroutine job with a message channel by passing every send, receive and iteration
 * call through to one ContentObserverConfig delegate. The job's lifecycle drives the channel.
 * Normal completion closes the delegate. Cancellation cancels it and then cancels the job. A
 * failure that closes nothing is passed to the context's exception handling. invokeOnCompletion
 * works directly on the delegate's close-handler slot, which holds null, a handler or one of two
 * marker tokens.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class DeferredCoroutine extends CoroutineBase implements Subscriber, MessageChannel {
    public final ContentObserverConfig delegate;

    public DeferredCoroutine(CoroutineContext coroutineContext, ContentObserverConfig delegate) {
        super(coroutineContext, true);
        this.delegate = delegate;
    }

    @Override
    public final Object trySend(Object element) {
        return this.delegate.trySend(element);
    }

    @Override
    public final void cancel(CancellationException cancellationException) {
        // A repeated cancel call does nothing, so the delegate is not cancelled twice.
        if (isCancelled()) {
            return;
        }
        if (cancellationException == null) {
            // A null cause is replaced with a JobCancelledException built from this job's
            // cancellation message, so cancelInternal always gets a non-null cause.
            cancellationException = new JobCancelledException(cancellationMessage(), null, this);
        }
        cancelInternal(cancellationException);
    }

    @Override
    public final Object send(final Continuation continuation, final Object element) {
        return this.delegate.send(continuation, element);
    }


    @Override
    public final Object receive(final Continuation continuation) {
        return this.delegate.receive(continuation);
    }

    @Override
    public final Object receiveCatching(final ResultContinuation continuation) {
        return ContentObserverConfig.receiveCatchingFor(this.delegate, continuation);
    }

    @Override
    public final void onCancellationRequested(final boolean handled, final Throwable t) {
        // The error goes to the context's handler only when the delegate was not closed by this
        // call and the caller did not already handle it. This keeps the error from being lost or
        // reported twice.
        if (!this.delegate.closeOrCancel(false, t) && !handled) {
            CoroutineExceptions.handle(super.context, t);
        }
    }

    @Override
    public final void onCompleted(final Object value) {
        this.delegate.close(null);
    }

    @Override
    public final Object tryReceive() {
        return this.delegate.tryReceive();
    }

    @Override
    public final ContentObserverJob iterator() {
        return new ContentObserverJob(this.delegate);
    }

    public final boolean completeExceptionally(final Throwable t) {
        return this.delegate.closeOrCancel(false, t);
    }

    // Registers a single close handler; if the channel is already closed the handler runs right away.
    public final void invokeOnCompletion(final CompletionHandler handler) {
        ContentObserverConfig delegate = this.delegate;
        AtomicReferenceFieldUpdater updater = ContentObserverConfig.closeHandlerUpdater;
        do {
            // The handler is installed only when the slot is empty. The loop retries only while
            // the slot still reads null, because a compareAndSet can fail even when it does.
            if (updater.compareAndSet(delegate, null, handler)) {
                return;
            }
        } while (updater.get(delegate) == null);
        Object current;
        while (true) {
            current = updater.get(delegate);
            // If the channel has already closed, the slot holds CLOSED_MARKER. Swapping it for
            // INVOKED_MARKER makes this caller the only one that runs the handler, and it runs at
            // once with the close cause.
            NamedToken closed = ChannelSymbols.CLOSED_MARKER;
            if (current != closed) {
                break;
            }
            NamedToken invoked = ChannelSymbols.INVOKED_MARKER;
            do {
                if (updater.compareAndSet(delegate, closed, invoked)) {
                    handler.invoke(delegate.getCloseCause());
                    return;
                }
            } while (updater.get(delegate) == closed);
        }
        // Any other slot value means a handler was already set, and registering a second one is
        // reported as an error.
        if (current == ChannelSymbols.INVOKED_MARKER) {
            StateChecks.fail("Another handler was already registered and successfully invoked");
            return;
        }
        ValueChecks.failWith(current, "Another handler is already registered: ");
    }

    @Override
    public final void cancelInternal(final CancellationException cause) {
        // The delegate is cancelled before the job, so receivers see the channel cancelled with
        // the same cause.
        this.delegate.closeOrCancel(true, cause);
        this.cancelWith(cause);
    }
}
