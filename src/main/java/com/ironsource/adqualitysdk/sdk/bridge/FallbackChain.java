package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Arrays;
import java.util.HashMap;

public final class FallbackChain extends Node {

    public final SequenceNode2 primary;
    public final SequenceNode2 fallback;
    public final ExecKey key;

    public FallbackChain(SequenceNode2 primary, SequenceNode2 fallback, ExecKey key) {
        this.primary = primary;
        this.fallback = fallback;
        this.key = key;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!super.equals(obj)) {
            return false;
        } else {
            FallbackChain that = (FallbackChain) obj;
            if (this.primary != null ? !this.primary.equals(that.primary) : that.primary != null) {
                return false;
            } else if (this.fallback != null ? !this.fallback.equals(that.fallback) : that.fallback != null) {
                return false;
            } else return this.key != null ? this.key.equals(that.key) : that.key == null;
        }
    }

    @Override
    public final int hashCode() {
        int result = 31 * (primary != null ? Arrays.hashCode(primary.children) : 0);
        result = 31 * (result + (fallback != null ? Arrays.hashCode(fallback.children) : 0));
        result = result + (key != null ? key.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return StringFog.decrypt("", "") + this.primary + StringFog.decrypt("", "") + this.key + StringFog.decrypt("", "") + this.fallback;
    }

    @Override
    public final EvalResult execute(Scope scope, EventController controller) {
        try {
            if (this.primary != null) {
                return this.primary.evaluate(new Scope(new HashMap(), scope, false), controller);
            }
        } catch (Throwable error) {
            if (this.fallback != null) {
                scope.itemSet.add(this);
                HashMap scopeMap = new HashMap<>();
                ExecKey nodeKey = this.key;
                if (nodeKey != null) {
                    // Expose the caught error to the fallback under the key's name
                    scopeMap.put(KeyNormalizer.normalize(nodeKey.name), error);
                }

                return this.fallback.evaluate(new Scope(scopeMap, scope, false), controller);
            }
        }

        return new EvalResult(null);
    }

    @Override
    public final int getStepCount() {
        return this.primary.getStepCount() + this.fallback.getStepCount() - 1;
    }

    @Override
    public final int getRemainingSteps(Scope scope) {
        if (!scope.itemSet.contains(this)) {
            return 0;
        }
        return this.primary.getStepCount() - 1;
    }
}
