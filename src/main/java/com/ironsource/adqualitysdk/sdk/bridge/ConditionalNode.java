package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class ConditionalNode extends BaseNode {
    public final Base condition;
    public final ChainNodeBase thenBranch;
    public final ChainNodeBase elseBranch;

    public ConditionalNode(Base base, ChainNodeBase provideValueNode, ChainNodeBase elseBranch, byte b2) {
        super(b2);
        this.condition = base;
        this.thenBranch = provideValueNode;
        this.elseBranch = elseBranch;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ConditionalNode conditionalNode = (ConditionalNode) obj;
        Base base = this.condition;
        if (base != null ? !base.equals(conditionalNode.condition) : conditionalNode.condition != null) {
            return false;
        }
        ChainNodeBase provideValueNode = this.thenBranch;
        if (provideValueNode != null ? !provideValueNode.equals(conditionalNode.thenBranch) : conditionalNode.thenBranch != null) {
            return false;
        }
        ChainNodeBase conditionalNodePlaintext = this.elseBranch;
        if (conditionalNodePlaintext != null) {
            return conditionalNodePlaintext.equals(conditionalNode.elseBranch);
        }
        return conditionalNode.elseBranch == null;
    }

    @Override
    public final int hashCode() {
        Base base = this.condition;
        int i2 = 0;
        int i4 = (base != null ? base.hashCode() : 0) * 31;
        ChainNodeBase conditionalNodePlaintext = this.thenBranch;
        int i5 = (i4 + (conditionalNodePlaintext != null ? conditionalNodePlaintext.hashCode() : 0)) * 31;
        ChainNodeBase conditionalNodePlaintext2 = this.elseBranch;
        if (conditionalNodePlaintext2 != null) {
            i2 = conditionalNodePlaintext2.hashCode();
        }
        return i5 + i2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringFog.decrypt("", ""));
        sb.append(this.condition);
        sb.append(StringFog.decrypt("", ""));
        sb.append(this.thenBranch);
        if (this.elseBranch != null) {
            if (this.thenBranch instanceof ValueHolder) {
                sb.append(" ");
            } else {
                sb.append("\n");
                for (int i2 = 0; i2 < this.depth; i2++) {
                    sb.append("  ");
                }
            }
            sb.append(StringFog.decrypt("", ""));
            sb.append(this.elseBranch);
        }
        return sb.toString();
    }

    @Override
    public final ExecutionResult evaluate(CommandContext commandContext, CommandInfo commandInfo) {
        if (this.condition.resolveChain(commandContext, commandInfo).isTruthy()) {
            return this.thenBranch.execute(commandContext, commandInfo);
        }
        ChainNodeBase conditionalNodePlaintext = this.elseBranch;
        if (conditionalNodePlaintext != null) {
            // Remember that the else branch was taken
            commandContext.itemSet.add(this);
            return conditionalNodePlaintext.execute(commandContext, commandInfo);
        }
        return new ExecutionResult(false);
    }

    @Override
    public final int lineCount() {
        int count = this.thenBranch.lineCount();
        ChainNodeBase conditionalNodePlaintext = this.elseBranch;
        return conditionalNodePlaintext != null ? count + conditionalNodePlaintext.lineCount() + (!(this.thenBranch instanceof ValueHolder) ? 0 : -1) : count;
    }

    @Override
    public final int skippedLines(CommandContext commandContext) {
        if (!commandContext.itemSet.contains(this)) {
            return 0;
        }
        return this.thenBranch.lineCount() - (!(this.thenBranch instanceof ValueHolder) ? 0 : 1);
    }
}
