package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class ConditionalLoopStep extends Node {

    // loop with an init step, a condition, an update step and a body
    public final Operation first;
    public final Operation condition;
    public final Operation onFail;
    public final Node body;

    public ConditionalLoopStep(Operation outside, Operation condition, Operation on_fail, Node statement) {
        super();
        this.first = outside;
        this.condition = condition;
        this.onFail = on_fail;
        this.body = statement;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!super.equals(obj)) return false;

        ConditionalLoopStep that = (ConditionalLoopStep) obj;

        if (first != null ? !first.equals(that.first) : that.first != null) return false;
        if (condition != null ? !condition.equals(that.condition) : that.condition != null) return false;
        if (onFail != null ? !onFail.equals(that.onFail) : that.onFail != null) return false;
        return body != null ? body.equals(that.body) : that.body == null;
    }

    @Override
    public final int hashCode() {
        int result = first != null ? first.hashCode() : 0;
        result = 31 * result + (condition != null ? condition.hashCode() : 0);
        result = 31 * result + (onFail != null ? onFail.hashCode() : 0);
        result = 31 * result + (body != null ? body.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringFog.decrypt("", ""));
        if (first != null) {
            sb.append(first.toString());
        }
        sb.append(StringFog.decrypt("", ""));
        sb.append(condition);
        sb.append(StringFog.decrypt("", ""));
        if (onFail != null) {
            sb.append(onFail.toString());
        }
        sb.append(StringFog.decrypt("", ""));
        sb.append(body);
        return sb.toString();
    }

    @Override
    public final EvalResult execute(Scope scope, EventController callback) {
        if (first != null) {
            first.resolve(scope, callback);
        }

        boolean result = condition.resolve(scope, callback).isTrue();
        while (result) {
            EvalResult value = body.step(scope, callback);
            if (value.shouldBreak) {
                break;
            }
            if (value.shouldReturn) {
                return value;
            }
            if (onFail != null) {
                onFail.resolve(scope, callback);
            }

            result = condition.resolve(scope, callback).isTrue();
        }

        return new EvalResult(null);
    }

    @Override
    public final int getPriority(Scope scope) {
        return 0;
    }

    @Override
    public final int getLength() {
        return body.getLength();
    }
}
