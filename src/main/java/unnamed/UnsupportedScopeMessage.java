/*
 * Builds, on demand, a message that a check is not supported for the holder's scope, using
 * HashUtil to describe the scope; both kinds produce the same text.
 */
package unnamed;

public final class UnsupportedScopeMessage extends LambdaBase implements Alignment2 {
    public final int kind;
    public final ScopeHolder holder;

    public UnsupportedScopeMessage(ScopeHolder scopeHolder, int i) {
        super(0);
        this.kind = i;
        this.holder = scopeHolder;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        ScopeHolder scopeHolder = this.holder;
        switch (i) {
            case 0:
                // The scope is read at invoke time, not at construction, so the text reflects its
                // current value.
                return "Check not supported (scope - " + HashUtil.describe(scopeHolder.scope) + ")";
            default:
                return "Check not supported (scope - " + HashUtil.describe(scopeHolder.scope) + ")";
        }
    }
}
