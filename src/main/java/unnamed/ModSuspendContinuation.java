/*
 * Resumption frame for InstallationDirectory.resolve: on resume it stores the result, sets the
 * sign bit of label, and calls resolve again with null and itself. It returns the suspension
 * marker as is and wraps any other value in a ResultBox.
 */
package unnamed;

public final class ModSuspendContinuation extends ContinuationFrame {
    public InstallationDirectory savedOwner;
    public Object result;
    public int label;
    public final InstallationDirectory owner;

    public ModSuspendContinuation(InstallationDirectory owner, ContinuationFrame completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        Object value = this.owner.resolve(null, this);
        if (value == CoroutineSignals.COROUTINE_SUSPENDED) {
            return value;
        }
        // Wrapping lets a caller tell a finished value apart from the COROUTINE_SUSPENDED marker.
        return new ResultBox(value);
    }
}
