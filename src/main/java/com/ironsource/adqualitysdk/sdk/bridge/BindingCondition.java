package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class BindingCondition extends Base {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        BindingCondition other = (BindingCondition) obj;
        if (name != null ? !name.equals(other.name) : other.name != null)
            return false;
        if (inner != null)
            return inner.equals(other.inner);
        return other.inner == null;
    }

    @Override
    public final int hashCode()
    {
        ExecKey execkey = name;
        int i;
        if(execkey != null)
            i = execkey.hashCode();
        else
            i = 0;
        Base base = inner;
        int k;
        if(base != null)
            k = base.hashCode();
        else
            k = 0;
        return k + i * 31;
    }

    @Override
    public final String toString()
    {
        return (new StringBuilder()).append(name).append(StringFog.decrypt("", "")).append(inner).toString();
    }

    @Override
    public final ExecutionResult resolve(CommandContext command, CommandInfo plan)
    {
        ExecutionResult executionresult = inner.resolveChain(command, plan);
        command.assign(name.name, executionresult.value);
        return executionresult;
    }

    public final ExecKey name;
    public final Base inner;

    public BindingCondition(ExecKey execkey, Base base)
    {
        name = execkey;
        inner = base;
    }
}
