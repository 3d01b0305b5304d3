package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.StringUtils;

public final class SessionInfo {

    public final boolean enabled;

    public final List items;

    public final String name;

    public final String label;

    public SessionInfo(
            boolean enabled,
            List items,
            String name,
            String label
    ) {
        this.enabled = enabled;
        this.items = Collections.unmodifiableList(new ArrayList(items));
        this.name = name;
        this.label = label;
    }

    @Override
    public final boolean equals(Object obj) {
        Class cls = null;
        String str;
        if (this == obj) return true;
        if (obj != null) {
            cls = obj.getClass();
        }
        if (SessionInfo.class != cls) return false;

        SessionInfo purchaseInfo = (SessionInfo) obj;
        if (this.enabled != purchaseInfo.enabled) {
            return false;
        }

        if (!this.items.equals(purchaseInfo.items)) {
            return false;
        }

        str = this.name;
        if (str != null ? !str.equals(purchaseInfo.name) : purchaseInfo.name != null) {
            return false;
        }

        str = this.label;
        if (str != null) {
            return str.equals(purchaseInfo.label);
        }
        if (purchaseInfo.label == null) {
            return true;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.enabled ? 1 : 0;

        hashCode = (hashCode * 31) + this.items.hashCode();

        String str = this.name;
        int hashCode2 = 0;
        hashCode = (hashCode * 31) + ((str != null ? str.hashCode() : 0));

        str = this.label;
        if (str != null) {
            hashCode2 = str.hashCode();
        }

        return (hashCode * 31) + hashCode2;
    }

    @Override
    public final String toString() {
        return StringUtils.appendTail(new StringBuilder().append(StringFog.decrypt("", "")).append(this.enabled).append(StringFog.decrypt("", "")).append(this.items).append(StringFog.decrypt("", "")).append(this.name).append('\'').append(StringFog.decrypt("", "")), this.label, "'}");
    }
}
