package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.Joiner;

public final class StateSnapshot {
    public final boolean enabled;
    public final boolean verified;
    public final List items;

    public StateSnapshot(boolean enabled, boolean verified, ArrayList items) {
        this.enabled = enabled;
        this.verified = verified;
        this.items = Collections.unmodifiableList(new ArrayList(items));
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || StateSnapshot.class != o.getClass()) {
            return false;
        }
        StateSnapshot other = (StateSnapshot) o;
        if (this.enabled != other.enabled) {
            return false;
        }
        if (this.verified != other.verified) {
            return false;
        }
        return this.items.equals(other.items);
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode() + (((this.enabled ? 1 : 0) * 31) + (this.verified ? 1 : 0)) * 31;
    }

    @Override
    public final String toString() {
        return Joiner.join(new StringBuilder().append(StringFog.decrypt("", "")).append(this.enabled).append(StringFog.decrypt("", "")).append(this.verified).append(StringFog.decrypt("", "")), this.items, '}');
    }
}
