package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

public abstract class Base {
    public abstract ExecutionResult resolve(CommandContext context, CommandInfo runner);

    public final ExecutionResult resolveChain(CommandContext context, CommandInfo runner) {
        ExecutionResult result = resolve(context, runner);
        if (result != null && result.value instanceof Base) {
            result = ((Base) result.value).resolveChain(context, runner);
        }
        return result;
    }

    public static String joinArgs(Object[] args) {
        StringBuilder builder = new StringBuilder();
        boolean first = true;
        for (Object arg : args) {
            if (!first) builder.append(StringFog.decrypt("", ""));
            if (arg instanceof String) {
                builder.append(StringFog.decrypt("", ""));
                builder.append(arg);
                builder.append(StringFog.decrypt("", ""));
            } else {
                builder.append(arg);
            }
            first = false;
        }
        return builder.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return true;
    }

    @Override
    public int hashCode() { return getClass().hashCode(); }
}
