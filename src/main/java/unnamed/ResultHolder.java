/*
 * Pairs a fixed value with the scope read from owner at construction. Later changes to owner.scope
 * do not reach it, but scope itself can be reassigned.
 */
package unnamed;

public final class ResultHolder implements ScopedValue {
    public final Object value;
    public ValueScope scope;

    public ResultHolder(Object obj, ScopeOwner owner) {
        this.value = obj;
        this.scope = owner.scope;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final ValueScope getScope() {
        return this.scope;
    }
}
