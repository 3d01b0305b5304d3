/*
 * Stores the locals and the resume result for a suspended call into owner.a, which receives this
 * object back when resumed.
 */
package unnamed;

import java.util.List;

public final class ContinuationState extends jg1 {
    public int label;
    public List items;
    public bc3 current;
    public int position;
    public int total;
    public Object result;
    public final az owner;

    public ContinuationState(az owner, jg1 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE sets only the top bit, so the lower bits of label are kept.
        this.label |= Integer.MIN_VALUE;
        return this.owner.a(this);
    }
}
