/*
 * A function reference that casts its one argument to RefreshEvent and passes it to refresh on the
 * receiver, which must be a RefreshTarget, then returns Unit.
 */
package unnamed;

public final class RefreshFunction extends FunctionReferenceBase implements CoroutineScopeMarker {
    public RefreshFunction(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, flags, owner, receiver, name, signature);
    }

    @Override
    public final Object invoke(Object p1) {
        RefreshEvent event = (RefreshEvent) p1;
        ((RefreshTarget) this.receiver).refresh(event);
        return Unit.INSTANCE;
    }
}
