package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

public abstract class PairCondition extends ValueResolver
{

    public final ValueResolver first;
    public final ValueResolver second;

    public PairCondition(ValueResolver valueResolver, ValueResolver valueResolver1)
    {
        first = valueResolver;
        second = valueResolver1;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!super.equals(obj))
        {
            return false;
        }
        obj = (PairCondition)obj;
        if (first != null ? !first.equals(((PairCondition) (obj)).first) : ((PairCondition) (obj)).first != null)
        {
            return false;
        }
        if (second != null)
        {
            return second.equals(((PairCondition) (obj)).second);
        } else
        {
            return ((PairCondition) (obj)).second == null;
        }
    }

    @Override
    public int hashCode()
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
        return i * 31 + j;
    }

    @Override
    public String toString()
    {
        return SuffixFormatter.appendSuffix("", "", (new StringBuilder()).append(first.toString()).append(StringFog.decrypt("", "")).append(second.toString()));
    }
}
