package unnamed;

/**
 * Completion handler that passes the dispatcher's current state to an observer,
 * unwrapped unless it is a Failure.
 */
public final class ResultSubscriber extends JobNode {
    public final Dispatcher dispatcher;
    public final ResultObserver observer;

    public ResultSubscriber(Dispatcher dispatcher, ResultObserver observer) {
        this.dispatcher = dispatcher;
        this.observer = observer;
    }

    /**
     * Returning false means this handler runs on completion and is not treated as a cancellation
     * listener.
     */
    @Override
    public final boolean isCancellable() {
        return false;
    }

    @Override
    public final void onCancellation(Throwable cause) {
        Dispatcher d = this.dispatcher;
        d.getClass();
        Object result = Dispatcher.stateField.get(d);
        // A Failure is passed to the observer as is; every other state is unwrapped first.
        if (!(result instanceof Failure)) {
            result = LaunchUtils.unwrap(result);
        }
        this.observer.onResult(d, result);
    }
}
