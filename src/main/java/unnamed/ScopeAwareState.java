/*
 * Adds nothing to ScopedStateBase; its constructor only passes scope and source on.
 */
package unnamed;

public final class ScopeAwareState extends ScopedStateBase {
    public ScopeAwareState(ScopeContext scope, StateSource source) {
        super(scope, source);
    }
}
