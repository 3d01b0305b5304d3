/*
 * Pairs a default request source with a value sink. getContext reads the context from the source
 * on each call instead of storing its own copy.
 */
package unnamed;

public final class ScopedRequest extends ScopedRequestBase {
    public final DefaultRequestSource source;
    public final ValueWrapper sink;

    public ScopedRequest(DefaultRequestSource source, ValueWrapper sink) {
        this.source = source;
        this.sink = sink;
    }

    @Override
    public final RequestSource getSource() {
        return this.source;
    }

    @Override
    public final RequestContext getContext() {
        return this.source.context;
    }
}
