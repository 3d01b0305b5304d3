/*
 * Holds the state of a suspended fetchToken call on the source collector; on resume it stores the
 * result, sets the top bit of label and calls fetchToken again with itself.
 */
package unnamed;

public final class SuspendedCollector extends Continuation2 {
    public Object result;
    public TokenWatcher collector;
    public int label;
    public final TokenWatcher sourceCollector;

    public SuspendedCollector(TokenWatcher sourceCollector, Continuation2 completion) {
        super(completion);
        this.sourceCollector = sourceCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.sourceCollector.fetchToken(this);
    }
}
