package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

public class ValueWrapper extends Node {
    public final ValueResolver base;

    public ValueWrapper(ValueResolver base) {
        this.base = base;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!super.equals(o)) return false;

        ValueWrapper that = (ValueWrapper) o;

        if (base != null ? !base.equals(that.base) : that.base != null) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        return base != null ? base.hashCode() : 0;
    }

    @Override
    public String toString() {
        return base != null ? MessageFormatter2.format("gA==\n", "uwjeMHUqN40=\n", new StringBuilder().append(base))
                : StringFog.decrypt("", "");
    }

    @Override
    public EvalResult resolve(Scope localVars, EventController context) {
        return base != null ? base.resolveChain(localVars, context)
                : new EvalResult(null);
    }


}
