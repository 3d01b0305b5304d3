package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public final class ValueHolder extends BaseNode {
    public final ChainNodeBase[] children;

    public ValueHolder(ArrayList children, byte depth) {
        super(depth);
        this.children = new ChainNodeBase[children.size()];
        children.toArray(this.children);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ValueHolder holder = (ValueHolder) obj;
        return Arrays.equals(children, holder.children);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(children);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringFog.decrypt("", ""));

        ChainNodeBase[] nodes = children;
        for (ChainNodeBase child : nodes) {
            // children are indented by this node's own depth
            byte indentDepth = depth;
            int i = 0;
            while (i < indentDepth) {
                builder.append("  ");
                i++;
            }
            String childString = child.toString();
            builder.append(childString).append("\n");
        }

        byte parentDepth = depth;
        int indent = parentDepth - 1;
        int j = 0;
        while (j < indent) {
            builder.append("  ");
            j++;
        }

        builder.append(StringFog.decrypt("", ""));
        return builder.toString();
    }

    @Override
    public final ExecutionResult match(CommandContext context, CommandInfo info) {
        ExecutionResult result = new ExecutionResult(null);

        HashMap lookup = new HashMap();
        CommandContext subContext = new CommandContext(lookup, context, false);
        int previousCount = context.count;
        context.count = 0;

        ChainNodeBase[] nodes = children;
        for (ChainNodeBase child : nodes) {
            result = child.evaluate(subContext, info);
            if (result.returned || result.aborted || result.failed) {
                context.count = previousCount;
                return result;
            }
            int currentIndex = context.count;
            context.count = currentIndex + 1;
        }

        context.count = previousCount;
        return result;
    }

    @Override
    public final int size() {
        int total = 0;
        total++;

        ChainNodeBase[] nodes = children;
        for (ChainNodeBase child : nodes) {
            total += child.size();
        }

        return total + 1;
    }

    @Override
    public final int sizeUpTo(CommandContext context) {
        int total = 0;
        int i = 0;
        total++;

        int limit = context.count;
        while (i < limit) {
            total += children[i].size();
            i++;
        }
        return total;
    }
}
