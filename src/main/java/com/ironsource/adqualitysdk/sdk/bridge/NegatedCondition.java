package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class NegatedCondition extends Base {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        NegatedCondition other = (NegatedCondition) obj;
        if (inner != null)
            return inner.equals(other.inner);
        return other.inner == null;
    }

    @Override
    public final int hashCode()
    {
        int i = NegatedCondition.class.hashCode();
        int j;
        if(inner != null)
            j = inner.hashCode();
        else
            j = 0;
        return j + i * 31;
    }

    @Override
    public final String toString()
    {
        return (new StringBuilder()).append(StringFog.decrypt("", "")).append(inner).toString();
    }

    @Override
    public final ExecutionResult resolve(CommandContext command, CommandInfo plan)
    {
        return new ExecutionResult(!inner.resolveChain(command, plan).getValue());
    }

    public final Base inner;

    public NegatedCondition(Base inner)
    {
        this.inner = inner;
    }
}
