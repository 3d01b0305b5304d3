package com.ironsource.adqualitysdk.sdk.bridge;

public final class IncrementOperation extends Base {

    public final ExecKey keyNode;

    public IncrementOperation(ExecKey keyNode) {
        this.keyNode = keyNode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!super.equals(obj)) return false;

        IncrementOperation other = (IncrementOperation) obj;
        ExecKey key = this.keyNode;
        if (key != null) {
            return key.equals(other.keyNode);
        }
        else if (other.keyNode == null) {
            return true;
        }


        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = IncrementOperation.class.hashCode() * 31;
        ExecKey key = this.keyNode;

        return hashCode + ((key != null ? key.hashCode() : 0));
    }

    @Override
    public final String toString() {
        return Logger2.format("C4s=\n", "IKArnJ7hH7A=\n", new StringBuilder().append(this.keyNode.name));
    }

    @Override
    public final ExecutionResult resolve(CommandContext evalVisitor, CommandInfo functionNode) {
        final ExecutionResult evaluate = this.keyNode.resolveChain(evalVisitor, functionNode);
        final Number number = evaluate.toNumber();
        evalVisitor.assign(this.keyNode.name, Integer.valueOf(number.intValue() + 1));
        return evaluate;
    }
}
