/*
 * Holds the suspended state of ResultProcessor.process: its fields keep that method's locals
 * across a suspension. invokeSuspend stores the resumed result, flags the label, and calls process
 * again with this object as the continuation.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class ResultContinuation extends Continuation2 {
    public List list;
    public Object result;
    public int resultLabel;
    public ResultProcessor stateHolder;
    public Object state0;
    public Object state1;
    public Collection collection;
    public Object state2;
    public final ResultProcessor owner;

    public ResultContinuation(ResultProcessor owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets the sign bit while keeping the lower label bits, so
        // process can tell a resumed call from a fresh one.
        this.resultLabel |= Integer.MIN_VALUE;
        return this.owner.process(null, null, this);
    }
}
