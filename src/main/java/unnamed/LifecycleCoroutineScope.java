/*
 * A coroutine scope tied to a lifecycle. getCoroutineContext builds the context lazily from
 * baseContext, adds a new child work handle and a dispatcher wrapper, then caches the result.
 * onDetach and onDispose cancel that work. If no context exists yet, PLACEHOLDER marks the scope
 * so that the context built later starts out cancelled. Building and cancelling both lock on self,
 * so a cancel that races the first build still takes effect.
 */
package unnamed;

public final class LifecycleCoroutineScope implements CoroutineScope, LifecycleHook {
    public static final EmptyContext PLACEHOLDER = new EmptyContext(0);
    public final CollectorContext baseContext;
    public final LifecycleCoroutineScope self;
    public volatile CollectorContext cachedContext;

    public LifecycleCoroutineScope(CollectorContext collectorContext) {
        this.baseContext = collectorContext;
        this.self = this;
    }

    @Override
    public final void onCreate() {
    }

    @Override
    public final void onDetach() {
        cancelPending();
    }

    @Override
    public final void onDispose() {
        cancelPending();
    }

    /**
     * A second cancel before any context exists just writes PLACEHOLDER again. Once a context
     * exists, each call cancels it again through Closeables.cancelContext.
     */
    public final void cancelPending() {
        synchronized (this.self) {
            CollectorContext context = this.cachedContext;
            if (context == null) {
                this.cachedContext = PLACEHOLDER;
            } else {
                Closeables.cancelContext(context, new ScopeCancellation(0));
            }
        }
    }

    @Override
    public final CollectorContext getCoroutineContext() {
        CollectorContext context = this.cachedContext;
        // The fast path reads the volatile cache without locking. The dispatcher wrapper is
        // prepared outside the lock and dropped if another thread has already stored a real
        // context.
        if (context == null || context == PLACEHOLDER) {
            DispatcherElement dispatcher = (DispatcherElement) this.baseContext.get(DispatcherElement.KEY);
            CollectorContext dispatcherContext;
            if (dispatcher != null) {
                dispatcherContext = new ScopedDispatcher(dispatcher, this);
            } else {
                dispatcherContext = NoContext.INSTANCE;
            }
            synchronized (this.self) {
                context = this.cachedContext;
                if (context == null) {
                    CollectorContext base = this.baseContext;
                    WorkHandle parent = (WorkHandle) base.get(ComposeHelper.JOB_KEY);
                    context = base.plus(new Layout2(parent)).plus(NoContext.INSTANCE).plus(dispatcherContext);
                } else if (context == PLACEHOLDER) {
                    CollectorContext base = this.baseContext;
                    WorkHandle parent = (WorkHandle) base.get(ComposeHelper.JOB_KEY);
                    CancellableWork work = new Layout2(parent);
                    work.cancel(new ScopeCancellation(0));
                    context = base.plus(work).plus(NoContext.INSTANCE).plus(dispatcherContext);
                }
                this.cachedContext = context;
            }
        }
        context.getClass();
        return context;
    }
}
