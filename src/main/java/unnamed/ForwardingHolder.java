/*
 * Implements sz3 by holding one RequestParams reference, which is set once at construction.
 */
package unnamed;

public final class ForwardingHolder implements sz3 {
    public final RequestParams source;

    public ForwardingHolder(RequestParams requestParams) {
        this.source = requestParams;
    }
}
