/*
 * Adapts either a Notice (kind 0) or a DatabaseTransaction (any other kind) to the
 * ConnectionSource and SessionRunner interfaces. getSource returns the wrapped object's connection
 * field. resolve forwards name, marker and continuation to Notice.resolve or to
 * DatabaseTransaction.useSession and returns that call's result.
 */
package unnamed;

public final class InvalidationSource implements ConnectionSource, SessionRunner {

    public final int kind;
    public final Object delegate;


    /**
     * The delegate's type must match kind; a mismatch shows up as a ClassCastException on the
     * first call.
     */
    public InvalidationSource(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }


    @Override
    public final SqliteConnection getSource() {
        int kind = this.kind;
        Object delegate = this.delegate;
        switch (kind) {
            case 0:
            return ((Notice) delegate).connection;
            default:
            return ((DatabaseTransaction) delegate).connection;
        }
    }

    @Override
    public final Object resolve(String name, CoroutineScopeMarker marker, Continuation continuation) {
        int kind = this.kind;
        Object delegate = this.delegate;
        switch (kind) {
            case 0:
            return ((Notice) delegate).resolve(name, marker, continuation);
            default:
            return ((DatabaseTransaction) delegate).useSession(name, marker, continuation);
        }
    }
}
