/*
 * Provides two shared continuations. Kind 0 stands for one already completed: getContext and
 * resumeWith both throw IllegalStateException. Kind 1 reports the empty coroutine context and
 * ignores any result passed to resumeWith.
 */
package unnamed;

public final class EmptyContinuation implements Continuation {
    public static final EmptyContinuation ALREADY_COMPLETE = new EmptyContinuation(0);
    public static final EmptyContinuation EMPTY = new EmptyContinuation(1);
    public final int kind;

    public EmptyContinuation(int kind) {
        this.kind = kind;
    }

    private final void discard(Object obj) {
    }

    @Override
    public CoroutineContext getContext() {
        switch (kind) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            default:
                return EmptyCoroutineContext.INSTANCE;
        }
    }

    @Override
    public void resumeWith(Object obj) {
        switch (kind) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            default:
                return;
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0:
                return "This continuation is already complete";
            default:
                // Kind 1 falls back to Object's identity-based text.
                return super.toString();
        }
    }
}
