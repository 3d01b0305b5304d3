/*
 * Supplies the fallback step for a catching future: the stored function maps the failure to a
 * replacement future, which setResult later installs through setFuture. A null replacement is
 * reported through Checks.failNull with a formatted message.
 */
package unnamed;

public final class AsyncFunctionFuture extends CatchingFutureBase {
    public AsyncFunctionFuture(SourceFuture source, Class type, Object instance) {
        super(source, type, instance);
    }

    @Override
    public final Object doFallback(Object obj, Throwable th) {
        PendingFuture fallbackFuture = ((AsyncFallbackFunction) obj).apply(th);
        if (fallbackFuture != null) {
            return fallbackFuture;
        }
        Checks.failNull(AnimationUtils2.lenientFormat("AsyncFunction.apply returned null instead of a Future. Did you mean to return immediateFuture(null)? %s", (AsyncFallbackFunction) obj));
        return null;
    }

    @Override
    public final void setResult(Object result) {
        setFuture((PendingFuture) result);
    }
}
