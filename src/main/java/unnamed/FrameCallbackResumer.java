/*
 * Choreographer frame callback that runs a block with the frame time in nanoseconds and resumes a
 * pending continuation with the result, or with a FailureResult wrapping whatever the block threw.
 */
package unnamed;

import android.view.Choreographer;

public final class FrameCallbackResumer implements Choreographer.FrameCallback {
    public final PendingContinuation continuation;
    public final UnaryFunction block;

    public FrameCallbackResumer(PendingContinuation continuation, UiFrameClock frameClock, UnaryFunction unaryFunction) {
        this.continuation = continuation;
        this.block = unaryFunction;
    }

    @Override // android.view.Choreographer.FrameCallback
    public final void doFrame(long j) {
        UnaryFunction unaryFunction = this.block;
        Object result;
        try {
            result = unaryFunction.invoke(Long.valueOf(j));
        } catch (Throwable th) {
            result = new FailureResult(th);
        }
        this.continuation.resumeWith(result);
    }
}
