package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class TernaryCondition extends ValueResolver
{

    public final ValueResolver first;
    public final ValueResolver second;
    public final ValueResolver third;

    public TernaryCondition(ValueResolver valueResolver, ValueResolver valueResolver1, ValueResolver valueResolver2)
    {
        first = valueResolver;
        second = valueResolver1;
        third = valueResolver2;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!super.equals(obj))
        {
            return false;
        }
        obj = (TernaryCondition)obj;
        if (first != null ? !first.equals(((TernaryCondition) (obj)).first) : ((TernaryCondition) (obj)).first != null)
        {
            return false;
        }
        if (second != null ? !second.equals(((TernaryCondition) (obj)).second) : ((TernaryCondition) (obj)).second != null)
        {
            return false;
        }
        if (third != null)
        {
            return third.equals(((TernaryCondition) (obj)).third);
        } else
        {
            return ((TernaryCondition) (obj)).third == null;
        }
    }

    @Override
    public final int hashCode()
    {
        int i;
        if (first != null)
        {
            i = first.hashCode();
        } else
        {
            i = 0;
        }
        int j;
        if (second != null)
        {
            j = second.hashCode();
        } else
        {
            j = 0;
        }
        int k;
        if (third != null)
        {
            k = third.hashCode();
        } else
        {
            k = 0;
        }
        return (i * 31 + j) * 31 + k;
    }

    @Override
    public final String toString()
    {
        return (new StringBuilder()).append(first).append(StringFog.decrypt("", "")).append(second).append(StringFog.decrypt("", "")).append(third).toString();
    }

    @Override
    public final EvalResult resolve(Scope scope, EventController eventcontroller)
    {
        if (first.resolveChain(scope, eventcontroller).isTrue())
        {
            return second.resolveChain(scope, eventcontroller);
        } else
        {
            return third.resolveChain(scope, eventcontroller);
        }
    }
}
