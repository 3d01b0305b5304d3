/*
 * Continuation that calls RateBucket.request again with 0, passing itself, after it receives a
 * result.
 */
package unnamed;

public final class RetryContinuation2 extends Continuation2 {
    public Object result;
    public final RateBucket owner;
    public int label;

    public RetryContinuation2(RateBucket rateBucket, Continuation2 completion) {
        super(completion);
        this.owner = rateBucket;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets only the sign bit of label and leaves its low bits
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.request(0, this);
    }
}
