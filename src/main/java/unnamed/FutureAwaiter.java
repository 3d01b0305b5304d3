/*
 * Turns a future into a suspending result. A future that is already done is read at once.
 * Otherwise the caller's continuation is intercepted and wrapped, and a Completer holding the
 * future and the wrapper is passed to future.e. A CancelHandler tied to contRef and the future is
 * then handed to the wrapper, and the wrapper's q() result is returned.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

public abstract class FutureAwaiter {
    public static final String TAG = LogTags.tagFor("WorkerWrapper");


    public static final Object awaitFuture(xq4 future, FutureCanceller contRef, ArityContinuationLambda continuation) {

        try {
            try {
                if (future.isDone()) {
                    boolean interrupted = false;
                    // get() is retried after each InterruptedException. Once a value or another
                    // throwable comes out, the thread's interrupt status is set again, so the
                    // interruption is not lost.
                    while (true) {
                        try {
                            Object obj = future.get();
                            if (interrupted) {
                                Thread.currentThread().interrupt();
                            }
                            return obj;
                        } catch (InterruptedException unused) {
                            interrupted = true;
                        } catch (Throwable th) {
                            if (interrupted) {
                                Thread.currentThread().interrupt();
                            }
                            throw th;
                        }
                    }
                }
            } catch (ExecutionException e) {
                // The caller sees the wrapped cause, not the ExecutionException.
                Throwable cause = e.getCause();
                cause.getClass();
                throw cause;
            }


            uo0 cancellableContinuation = new uo0(1, ContinuationUtils.intercept(continuation));


            cancellableContinuation.r();
            future.e(new Completer(future, cancellableContinuation, 0), b22.INSTANCE);
            cancellableContinuation.w(new CancelHandler(17, contRef, future));


            return cancellableContinuation.q();


        } catch (Throwable th2) {
            // The helper is declared to return RuntimeException so this line can be written as
            // throw, letting checked throwables pass without a throws clause.
            throw rethrowUnchecked(th2);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
