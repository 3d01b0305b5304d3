package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Strings;

public final class PutOperation extends PairCondition {

    public final Base valueNode;

    public PutOperation(
            Base aComputationNode,
            Base aComputationNode2,
            Base valueNode
    ) {
        super(aComputationNode, aComputationNode2);
        this.valueNode = valueNode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!super.equals(obj)) return false;

        PutOperation setOpNode = (PutOperation) obj;
        Base node = this.valueNode;
        if (node != null) {
            return node.equals(setOpNode.valueNode);
        }
        else if (setOpNode.valueNode == null) {
            return true;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = super.hashCode() * 31;
        Base node = this.valueNode;
        return hashCode + (node != null ? node.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        Strings.appendWithDecrypted(super.toString(), "", sb, "");
        sb.append(this.valueNode.toString());
        return sb.toString();
    }

    @Override
    public final ExecutionResult resolve(CommandContext evalVisitor, CommandInfo functionNode) {
        ExecutionResult put = this.second.resolveChain(evalVisitor, functionNode);
        ExecutionResult set = this.valueNode.resolveChain(evalVisitor, functionNode);
        Object index = put.value;
        try {
            final Object value2 = this.first.resolveChain(evalVisitor, functionNode).value;
            if (value2 instanceof JSONObject) {
                ((JSONObject) value2).put((String) index, set.value);
            } else {
                if (value2 instanceof JSONArray) {
                    ((JSONArray) value2).put(put.toNumber().intValue(), set.value);
                } else if (value2 instanceof Map) {
                    ((Map) value2).put(index, set.value);
                } else if (value2 instanceof List) {
                    ((List) value2).set(put.toNumber().intValue(), set.value);
                } else {
                    if (value2.getClass().isArray()) {
                        ((Object[]) value2)[put.toNumber().intValue()] = set.value;
                    } else {
                        StringBuilder sb = new StringBuilder();
                        sb.append(StringFog.decrypt("", ""));
                        sb.append(this);
                        sb.append(StringFog.decrypt("", ""));
                        sb.append(value2);
                        throw new EvalException(functionNode, evalVisitor, sb.toString(), null);
                    }
                }
            }
            return set;
        } catch (JSONException cause) {
            final StringBuilder sb5 = new StringBuilder();
            sb5.append(StringFog.decrypt("", ""));
            sb5.append(this);
            throw new EvalException(functionNode, evalVisitor, Logger2.format("EQ==\n", "NhweINNJd4s=\n", sb5), cause);
        }
    }
}
