package com.ironsource.adqualitysdk.sdk.bridge;

public final class DecrementingWrapper extends Base {

    public final Target inner;

    public DecrementingWrapper(final Target inner) {
        this.inner = inner;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!super.equals(o)) {
            return false;
        }

        final DecrementingWrapper that = (DecrementingWrapper) o;
        return (inner != null) ? inner.equals(that.inner) : that.inner == null;
    }

    @Override
    public final int hashCode() {
        return 31 * DecrementingWrapper.class.hashCode() + ((inner != null) ? inner.hashCode() : 0);
    }

    @Override
    public final ExecutionResult resolve(final CommandContext context, final CommandInfo commandInfo) {
        final ExecutionResult result = inner.evaluate(context, commandInfo);

        final int newValue = result.getValue().intValue() - 1;
        context.assign(inner.name, newValue);

        return result;
    }
}
