/*
 * A continuation that stores the resumed value and sets the sign bit of state before calling
 * ResultFetcher.fetch again with itself. It returns COROUTINE_SUSPENDED unchanged and wraps any
 * other result in ae7.
 */
package unnamed;

public final class DataContinuation extends jg1 {
    public Object result;
    public int state;
    public final ResultFetcher holder;

    public DataContinuation(ResultFetcher fetcher, jg1 continuation) {
        super(continuation);
        this.holder = fetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        Object value = this.holder.fetch(this);
        return value == ci1.COROUTINE_SUSPENDED ? value : new ae7(value);
    }
}
