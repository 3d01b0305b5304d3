package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class SequenceNode extends ChainNodeBase {

    public final Base first;
    public final ChainNodeBase second;

    public SequenceNode(Base first, ChainNodeBase second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final int size() {
        return second.size();
    }

    @Override
    public final int countItems(CommandContext ctx) {
        return 0;
    }

    @Override
    public final String toString() {
        return StringFog.decrypt("", "") + first + StringFog.decrypt("", "") + second;
    }

    @Override
    public final ExecutionResult resolve(CommandContext ctx, CommandInfo entry) {
        Base item0 = this.first;
        ChainNodeBase item1 = this.second;
        while (item0.resolveChain(ctx, entry).matches()) {
            ExecutionResult v = item1.resolveChain(ctx, entry);
            if (v.halt) {
                break;
            }
            if (v.propagate) {
                return v;
            }
        }
        return new ExecutionResult(null);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!super.equals(o)) return false;

        SequenceNode that = (SequenceNode) o;

        if (first != null ? !first.equals(that.first) : that.first != null) return false;
        return second != null ? second.equals(that.second) : that.second == null;
    }

    @Override
    public final int hashCode() {
        int result = first != null ? first.hashCode() : 0;
        result = 31 * result + (second != null ? second.hashCode() : 0);
        return result;
    }
}
